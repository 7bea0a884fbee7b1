/*
 * Supplies the label for a dialog's close button by reading the localized close string and passing
 * it, with the language setting, to AlertButtonText. ShowInfoDialogContent wraps it in
 * composableLambda for TextButtonWithIndication.
 */
package com.zalmetra.wav.frame.screen.charts.screen

import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.A
import androidx.compose.runtime.O

import com.zalmetra.wav.R
import com.zalmetra.wav.frame.common.AlertButtonText
import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class CloseButtonContent(
    private val language: LanguageSetting
) : (Composer, Int) -> Unit {
    /**
     * The early return needs both the mask test below and A() to be true. In any other case the
     * label is composed.
     */
    override fun invoke(composable: Composer, i: Int) {
        // Skip when nothing changed since the last composition.
        if ((i and 0xb) == 2) {
            val composerImpl = composable as ComposerImpl
            if (composerImpl.A()) {
                composerImpl.O()
                return
            }
        }
        // The trailing 64 is the change mask passed through to AlertButtonText.
        AlertButtonText(stringResource(R.string.close, composable), language, composable, 64)
    }
}
