package com.zalmetra.wav.frame.screen.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource

import com.zalmetra.wav.R
import com.zalmetra.wav.frame.common.AlertButtonText
import com.zalmetra.wav.model.seeting.system.Language

/**
 * CancelButtonContent — localized cancel button label.
 *
 * Inputs / Outputs:
 *   - Inputs: language.
 *   - Outputs: cancel label rendered.
 */
@Composable
internal fun CancelButtonContent(language: Language) {
    // The label comes from a string resource and is rendered through AlertButtonText with the given
    // language.
    val resolvedLanguage = language
    val cancelText = stringResource(R.string.cancel)
    AlertButtonText(cancelText, resolvedLanguage, currentComposer, 0)
}
