/*
 * Handles one press of the record button. After a short vibration, it either sets showRequest when
 * microphone permission is missing, cancels a running analysis, or tries to start a new recording.
 * Starting requires networkState and beginRadioState to be true and an MQTT connection to be
 * present. It then creates a new .aac file under basePathFile, sets up a MediaRecorder that writes
 * microphone audio as AAC in ADTS to that file, and stores the recorder in audioRecorder. A
 * successful start sets radioStatus true; a failure shows a toast.
 */
package com.zalmetra.wav.frame.screen.main

import android.content.Context
import android.media.MediaRecorder
import android.os.Vibrator
import android.util.Log
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

import com.zalmetra.wav.R
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.service.MqttClient
import com.zalmetra.wav.tools.AudioRecorder

import java.io.File
import java.io.IOException

@OptIn(ExperimentalPermissionsApi::class)
internal class FloatingRadioBeginRecordCoroutine(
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
) {

    operator fun invoke() {
        invokeSuspend()
    }

    private fun invokeSuspend() {
        // A 100 ms pulse is given only when a vibrator is present and has hardware; the rest runs
        // either way.
        vibrator?.let {
            if (it.hasVibrator()) {
                it.vibrate(100L)
            }
        }
        // Without the permission, the only effect is showRequest becoming true.
        if (recordPermission.status.isGranted) {
            if (analyzeStatus.value) {
                // The pending card is the first one; the list may be empty when no file was
                // uploaded.
                dataList.firstOrNull()?.canceled = true
                analyzeStatus.value = false
            } else if (networkState.value && beginRadioState.value) {
                var ok = false
                if (mqttClient.checkConnection()) {
                    // The name is Troy_ followed by System.currentTimeMillis() and .aac, so each
                    // start gets its own file unless two starts fall in the same millisecond.
                    audioRecorder.radioFile =
                        File(basePathFile, "Troy_${System.currentTimeMillis()}.aac")
                    val parent = audioRecorder.radioFile.parentFile
                    // Missing parent directories are created first, and the file only when absent.
                    // An IOException from createNewFile is not caught in this method.
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs()
                    }
                    if (!audioRecorder.radioFile.exists()) {
                        audioRecorder.radioFile.createNewFile()
                    }
                    // If the file still does not exist, no recorder is built; ok stays false and
                    // the failure toast follows.
                    if (audioRecorder.radioFile.exists()) {
                        val recorder = MediaRecorder()
                        // MediaRecorder needs this order: source, then output format, then
                        // encoder, then output file, all before prepare().
                        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                        recorder.setOutputFile(audioRecorder.radioFile.absolutePath)
                        // One retry if preparing the recorder fails
                        try {
                            recorder.prepare()
                            recorder.start()
                            ok = true
                        } catch (_: IOException) {
                            Log.e("AudioRecordTest", "prepare() failed1")
                            try {
                                // A failed prepare() leaves the recorder in its error state, so it
                                // is reset and set up again before the retry.
                                recorder.reset()
                                recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                                recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                                recorder.setOutputFile(audioRecorder.radioFile.absolutePath)
                                recorder.prepare()
                                recorder.start()
                                ok = true
                            } catch (_: IOException) {
                                Log.e("AudioRecordTest", "prepare() failed2")
                            }
                        }
                        // The recorder is stored whether or not either start attempt succeeded.
                        audioRecorder.mediaRecorder = recorder
                    }
                    // ok is true only if start() returned on the first or the second attempt.
                    if (ok) {
                        radioStatus.value = true
                    } else {
                        toast.setText(context.getString(R.string.record_failed_please_retry))
                        Log.i("recordAudioComplete1", "开始录音失败")
                        toast.show()
                    }
                } else {
                    // A missing MQTT connection gives a different toast, init_wait, and no file is
                    // created.
                    toast.setText(context.getString(R.string.init_wait))
                    Log.i("recordAudioComplete2", "mqtt连接失败，无法开始录音")
                    toast.show()
                }
            }
        } else {
            showRequest.value = true
        }
    }
}
