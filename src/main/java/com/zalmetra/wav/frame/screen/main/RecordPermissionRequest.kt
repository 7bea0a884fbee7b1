package com.zalmetra.wav.frame.screen.main

import android.util.Log

import androidx.compose.runtime.MutableState

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

/**
 * RecordPermissionRequest — trigger the record permission request.
 *
 * Usage:
 *   - Call invoke to request the recording permission.
 *
 * Inputs / Outputs:
 *   - Inputs: showRequest, recordPermission.
 *   - Outputs: sets showRequest false and launches the request; failures are logged.
 */
@OptIn(ExperimentalPermissionsApi::class)
class RecordPermissionRequest(
    private val showRequest: MutableState<Boolean>,
    private val recordPermission: PermissionState
) : () -> Unit {
    /**
     * The dialog is hidden before the launch, so it stays closed even when the launch throws.
     */
    override fun invoke() {
        try {
            showRequest.value = false
            recordPermission.launchPermissionRequest()
        } catch (e: Exception) {
            // Any exception from the launch is logged and swallowed, so the caller never sees the
            // failure.
            Log.e("MainActivity", "批量请求权限失败，可能由于系统版本过高导致: ${e.message}")
        }
    }
}
