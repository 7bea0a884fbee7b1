/*
 * Renders the localized yes label for wait-for-result buttons through AlertButtonText and passes
 * along the chosen language.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import com.zalmetra.wav.R
import com.zalmetra.wav.frame.common.AlertButtonText
import com.zalmetra.wav.model.seeting.system.LanguageSetting

/**
 * Composable "yes" label rendered through AlertButtonText with the chosen language.
 */
class WaitForResultYesLambda(
    private val language: LanguageSetting
) {
    @Composable
    operator fun invoke() {
        // currentComposer and 0 fill AlertButtonText's third and fourth positional parameters
        // after text and language.
        AlertButtonText(
            text=stringResource(id=R.string.yes),
            language=language,
            currentComposer,
            0
        )
    }
}
