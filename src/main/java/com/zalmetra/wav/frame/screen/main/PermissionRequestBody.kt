/*
 * Renders the two-button row for the recording permission prompt. The first button pairs a
 * HideRequestAction with the cancel label. The second pairs a RecordPermissionRequest with the
 * confirm label. Both actions write the same showRequest state, so either one sets it false.
 */
package com.zalmetra.wav.frame.screen.main

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.i_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.zalmetra.wav.frame.common.DialogButton
import com.zalmetra.wav.model.seeting.system.Language

/**
 * PermissionRequestBody — button row for permission request.
 *
 * Usage:
 *   Cancel hides the request dialog; Confirm launches the permission request.
 *
 * Inputs / Outputs:
 *   - Inputs: showRequest, language, recordPermission.
 *   - Outputs: action buttons rendered.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun PermissionRequestBody(
    showRequest: MutableState<Boolean>,
    language: Language,
    recordPermission: PermissionState
) {
    val showRequestState = showRequest
    val recordPermissionState = recordPermission
    val languageState = language
    Row(
        modifier = w0_2.a,
        horizontalArrangement = i_2.f,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // remember keyed on showRequestState keeps one HideRequestAction across recompositions and
        // builds a new one only when a different MutableState is passed.
        val hideAction = remember(showRequestState) { HideRequestAction(showRequestState) }
        DialogButton(hideAction) {
            CancelButtonContent(languageState)
        }
        // Keyed on both inputs, so a new PermissionState also rebuilds this action, which hides
        // the dialog before launching the system permission request.
        val requestAction = remember(showRequestState, recordPermissionState) {
            RecordPermissionRequest(showRequestState, recordPermissionState)
        }
        DialogButton(requestAction) {
            ConfirmButtonContent(languageState)
        }
    }
}
