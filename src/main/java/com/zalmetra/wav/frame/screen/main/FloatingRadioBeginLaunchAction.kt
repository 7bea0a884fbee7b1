/*
 * Turns a press of the floating record button into coroutine work. Each call launches a new job in
 * scope that builds a FloatingRadioBeginRecordCoroutine from thirteen of the fourteen stored
 * values, everything but scope, and runs it once. The call itself returns at once. The states,
 * list, client and recorder are passed as the same object references, so whatever the recording
 * step writes into them is seen by the composables that read them.
 */
package com.zalmetra.wav.frame.screen.main

import android.content.Context
import android.os.Vibrator
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.service.MqttClient
import com.zalmetra.wav.tools.AudioRecorder

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPermissionsApi::class)
internal class FloatingRadioBeginLaunchAction(
    private val scope: CoroutineScope,
    private val vibrator: Vibrator?,
    private val recordPermission: PermissionState,
    private val analyzeStatus: MutableState<Boolean>,
    private val dataList: SnapshotStateList<CardDataItem>,
    private val networkState: MutableState<Boolean>,
    private val beginRadioState: MutableState<Boolean>,
    private val mqttClient: MqttClient,
    private val audioRecorder: AudioRecorder,
    private val basePathFile: File,
    private val radioStatus: MutableState<Boolean>,
    private val toast: Toast,
    private val context: Context,
    private val showRequest: MutableState<Boolean>,
) : Function0<Unit> {

    /**
     * Being a Function0, this object can be handed directly to a click parameter.
     */
    override fun invoke() {
        launchRecording()
    }

    private fun launchRecording() {
        // No Job is kept or cancelled here, so two quick presses start two independent runs
        // against the same shared state.
        scope.launch {
            FloatingRadioBeginRecordCoroutine(
                vibrator = vibrator,
                recordPermission = recordPermission,
                analyzeStatus = analyzeStatus,
                dataList = dataList,
                networkState = networkState,
                beginRadioState = beginRadioState,
                mqttClient = mqttClient,
                audioRecorder = audioRecorder,
                basePathFile = basePathFile,
                radioStatus = radioStatus,
                toast = toast,
                context = context,
                showRequest = showRequest,
            ).invoke()
        }
    }
}
