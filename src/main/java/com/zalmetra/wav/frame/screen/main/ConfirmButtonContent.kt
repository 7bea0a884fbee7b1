package com.zalmetra.wav.frame.screen.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource

import com.zalmetra.wav.R
import com.zalmetra.wav.frame.common.AlertButtonText
import com.zalmetra.wav.model.seeting.system.Language

/**
 * ConfirmButtonContent — localized confirm button label.
 *
 * Inputs / Outputs:
 *   - Inputs: language.
 *   - Outputs: confirm label rendered.
 */
@Composable
internal fun ConfirmButtonContent(language: Language) {
    // The label comes from a string resource and is rendered through AlertButtonText with the given
    // language.
    val resolvedLanguage = language
    val confirmText = stringResource(R.string.confirm)
    AlertButtonText(confirmText, resolvedLanguage, currentComposer, 0)
}
