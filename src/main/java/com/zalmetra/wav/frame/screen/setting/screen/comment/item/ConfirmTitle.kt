/*
 * Shows the generic confirm string as plain Text, reading it through the held Context each time it
 * is invoked.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.zalmetra.wav.R

internal class ConfirmTitle(
    private val current: Context,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = current.getString(R.string.confirm),
        )
    }
}
