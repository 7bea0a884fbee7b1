/*
 * Decides which dialog to show for a recording permission. It returns at once when the permission
 * is granted; otherwise it sets exactly one of the two flags true and the other false.
 */
package com.zalmetra.wav.frame.screen.main

import androidx.compose.runtime.MutableState

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

@OptIn(ExperimentalPermissionsApi::class)
suspend fun permissionStateCheck(
    recordPermission: PermissionState,
    showRationaleDialog: MutableState<Boolean>,
    showSettingsDialog: MutableState<Boolean>
) {
    if (recordPermission.status is PermissionStatus.Granted) {
        return
    }

    // Denied with shouldShowRationale true selects the rationale dialog; Denied without it, or
    // Granted, selects the settings dialog.
    if (recordPermission.status.let { permissionState: PermissionStatus ->
            when (permissionState) {
                PermissionStatus.Granted -> false
                is PermissionStatus.Denied -> permissionState.shouldShowRationale
            }
        }) {
        // 需要说明时显示权限说明对话框
        showRationaleDialog.value = true
        showSettingsDialog.value = false
    } else {
        // 否则引导用户到应用设置界面
        showSettingsDialog.value = true
        showRationaleDialog.value = false
    }
}
