/*
 * Draws the record button and the two permission dialogs around it. The public function takes an
 * explicit Composer and changed value and opens a restart group. It calls
 * FloatingRadioBeginScreenBody through a cast that appends the composer and a 0 changed value,
 * then registers FloatingRadioBeginStateContent so recomposition re-enters with the same
 * arguments. Inside the body, the request flag set from the button's click action and two dialog
 * flags passed to permissionStateCheck decide which dialog, if any, is on screen.
 */
package com.zalmetra.wav.frame.screen.main

import android.Manifest
import android.content.Context
import android.os.Vibrator
import android.widget.Toast
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.service.MqttClient
import com.zalmetra.wav.tools.AudioRecorder
import java.io.File

/**
 * 录音按钮；没有录音权限时先说明并申请权限
 */
fun FloatingRadioBeginScreen(
    basePathFile: File,
    radioStatus: MutableState<Boolean>,
    audioRecorder: AudioRecorder,
    networkState: MutableState<Boolean>,
    beginRadioState: MutableState<Boolean>,
    analyzeStatus: MutableState<Boolean>,
    dataList: SnapshotStateList<CardDataItem>,
    language: LanguageSetting,
    mqttClient: MqttClient,
    composer: Composer?,
    changed: Int
) {
    // The !! throws if no composer is passed; the key given to startRestartGroup must stay paired
    // with the endRestartGroup call below.
    val c = composer!!.startRestartGroup(-716412284)
    val body: @Composable (
        File, MutableState<Boolean>, AudioRecorder, MutableState<Boolean>, MutableState<Boolean>,
        MutableState<Boolean>, SnapshotStateList<CardDataItem>, LanguageSetting, MqttClient
    ) -> Unit = ::FloatingRadioBeginScreenBody
    // The cast lets the @Composable reference be invoked with a composer and an int appended; the
    // body always gets 0, while the caller's changed value is kept only for the restart scope.
    @Suppress("UNCHECKED_CAST")
    (body as (
        File, MutableState<Boolean>, AudioRecorder, MutableState<Boolean>, MutableState<Boolean>,
        MutableState<Boolean>, SnapshotStateList<CardDataItem>, LanguageSetting, MqttClient, Composer, Int
    ) -> Unit)(
        basePathFile, radioStatus, audioRecorder, networkState, beginRadioState, analyzeStatus, dataList, language,
        mqttClient, c, 0
    )
    // endRestartGroup returns null when nothing read in the group can invalidate it, and then no
    // restart lambda is stored; otherwise the lambda carries every argument plus the original
    // changed value.
    c.endRestartGroup()?.updateScope(
        FloatingRadioBeginStateContent(
            basePathFile, radioStatus, audioRecorder, networkState, beginRadioState, analyzeStatus, dataList, language,
            mqttClient, changed
        )
    )
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun FloatingRadioBeginScreenBody(
    basePathFile: File,
    radioStatus: MutableState<Boolean>,
    audioRecorder: AudioRecorder,
    networkState: MutableState<Boolean>,
    beginRadioState: MutableState<Boolean>,
    analyzeStatus: MutableState<Boolean>,
    dataList: SnapshotStateList<CardDataItem>,
    language: LanguageSetting,
    mqttClient: MqttClient,
) {
    val context = LocalContext.current
    // The nullable cast yields null instead of throwing when the service is missing, and remember
    // runs the lookup only once while this composable stays in the composition.
    val vibrator = remember { context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? }
    val recordPermission = rememberPermissionState(Manifest.permission.RECORD_AUDIO)
    // One Toast is created with empty text and handed to the click action, so repeated taps reuse
    // the same instance.
    val toast = remember { Toast.makeText(context, "", Toast.LENGTH_SHORT) }
    // Set by a tap without the permission; the dialogs below show only while it is set.
    val showRequest = remember { mutableStateOf(false) }
    // This flag and the settings flag below are written only through permissionStateCheck in the
    // effect; each one shows its dialog only together with showRequest.
    val showRationaleDialog = remember { mutableStateOf(false) }
    val showSettingsDialog = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Keyed on both the request flag and the permission status, so the check reruns after a tap
    // changes the flag and again after the system dialog changes the status; a key change cancels
    // the running check and starts a new one.
    LaunchedEffect(showRequest.value, recordPermission.status) {
        permissionStateCheck(recordPermission, showRationaleDialog, showSettingsDialog)
    }

    Button(
        onClick = FloatingRadioBeginLaunchAction(
            scope, vibrator, recordPermission, analyzeStatus, dataList, networkState, beginRadioState, mqttClient,
            audioRecorder, basePathFile, radioStatus, toast, context, showRequest
        )
    ) {
        // The label is built from analyzeStatus and invoked directly with the current composer and
        // 0, so it follows that state.
        FloatingRadioBeginButtonContent(analyzeStatus)(currentComposer, 0)
    }

    if (showRequest.value && showRationaleDialog.value) {
        // PermissionRationaleTitle and PermissionRationaleMessage are Function2 objects taking a
        // composer and an int, cast to @Composable () -> Unit for the title and text slots.
        @Suppress("UNCHECKED_CAST")
        AlertDialog(
            onDismissRequest = HideRequestAction(showRequest),
            confirmButton = { PermissionRequestBody(showRequest, language, recordPermission) },
            title = PermissionRationaleTitle as @Composable () -> Unit,
            text = PermissionRationaleMessage as @Composable () -> Unit
        )
    }
    // Unlike the rationale dialog, this one's dismiss handler is EmptyDismissAction, which
    // receives no state; only the confirm content gets showRequest and the Context.
    if (showRequest.value && showSettingsDialog.value) {
        @Suppress("UNCHECKED_CAST")
        AlertDialog(
            onDismissRequest = EmptyDismissAction,
            confirmButton = { PermissionRequestSettingsBody(showRequest, language, context) },
            title = ManualPermissionTitle as @Composable () -> Unit,
            text = ManualPermissionMessage as @Composable () -> Unit
        )
    }
}
