/*
 * Holds the confirm dialog's title. It is an object whose invoke draws the start_analyzing string,
 * so it is called like a composable function.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalmetra.wav.R

internal object AddToCardConfirmDialogStartLabel {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(id = R.string.start_analyzing)
        )
    }
}
