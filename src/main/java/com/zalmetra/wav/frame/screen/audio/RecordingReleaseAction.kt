/*
 * Only when beginBeforeClickType holds "2" does this clear radioStatus, stop the AudioRecorder and
 * log the confirm state. Any other value changes nothing.
 */
package com.zalmetra.wav.frame.screen.audio

import android.util.Log

import androidx.compose.runtime.MutableState

import com.zalmetra.wav.tools.AudioRecorder

import kotlinx.coroutines.CoroutineScope

internal class RecordingReleaseAction(
    val beginBeforeClickType: MutableState<String>,
    val radioStatus: MutableState<Boolean>,
    val audioRecorder: AudioRecorder,
    val confirmStatus: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (beginBeforeClickType.value == "2") {
            radioStatus.value = false
            audioRecorder.stopRecording()
            Log.i("test", "释放录音文件:${confirmStatus}")


        }

    }
}
