/*
 * Renders the two-button row shown when the user has to go to system settings. Cancel hides the
 * dialog through HideRequestAction. Confirm uses OpenAppSettingsAction, which sets showRequest
 * false and then starts the application details settings screen for this package.
 */
package com.zalmetra.wav.frame.screen.main

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import android.content.Context

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.i_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.zalmetra.wav.frame.common.DialogButton
import com.zalmetra.wav.model.seeting.system.Language

/**
 * PermissionRequestSettingsBody — button row for settings request.
 *
 * Usage:
 *   Cancel hides the dialog; Confirm opens app settings.
 *
 * Inputs / Outputs:
 *   - Inputs: showRequest, language, current.
 *   - Outputs: action buttons rendered.
 */
@Composable
internal fun PermissionRequestSettingsBody(
    showRequest: MutableState<Boolean>,
    language: Language,
    current: Context
) {
    val showRequestState = showRequest
    val languageState = language
    val currentContext = current
    Row(
        modifier = w0_2.a,
        horizontalArrangement = i_2.f,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val hideAction = remember(showRequestState) { HideRequestAction(showRequestState) }
        DialogButton(hideAction) {
            CancelButtonContent(languageState)
        }
        // Unlike the hide action this one is not remembered, so a new OpenAppSettingsAction
        // holding the given Context is built on every recomposition of the row.
        val settingsAction = OpenAppSettingsAction(showRequestState, currentContext)
        DialogButton(settingsAction) {
            ConfirmButtonContent(languageState)
        }
    }
}
