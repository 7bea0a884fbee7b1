package com.zalmetra.wav.tools

import android.media.MediaRecorder
import android.util.Log
import java.io.File

/**
 * 录音器：保存当前的 MediaRecorder 与它写入的文件（位于给定的文件夹中）
 */
class AudioRecorder(val folder: File) {

    /**
     * 当前（或最近一次）录音文件
     */
    var radioFile: File = File(folder, "Troy_0.aac")

    /**
     * 正在录音的 MediaRecorder，未录音时为 null
     */
    var mediaRecorder: MediaRecorder? = null

    /**
     * 停止录音并释放 MediaRecorder；未在录音时什么也不做
     */
    fun stopRecording() {
        val recorder = mediaRecorder ?: return
        // Cleared before stop(), so a second call finds nothing to stop or release.
        mediaRecorder = null
        try {
            recorder.stop()
        } catch (e: RuntimeException) {
            // stop() throws when nothing was recorded (start() failed or was never called).
            Log.e("AudioRecorder", "stop() failed: ${e.message}")
        }
        // Released whether or not stop() threw, so the recorder's resources are always freed.
        recorder.release()
    }
}
