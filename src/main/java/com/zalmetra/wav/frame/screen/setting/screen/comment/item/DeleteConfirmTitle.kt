/*
 * Shows the delete-confirmation question as 17 sp Text, reading the string through the held
 * Context and calling language.load() each time it composes, before the Text is emitted.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.zalmetra.wav.R
import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class DeleteConfirmTitle(
    private val current: Context,
    private val language: LanguageSetting,
) {
    @Composable
    operator fun invoke() {
        val text = current.getString(R.string.delete_confirm)
        language.load()
        Text(
            text = text,
            fontSize = 17.sp,
        )
    }
}
