/*
 * Builds the VoiceLineView for recording and starts a coroutine in coroutineScope that animates
 * it. Every 100 ms the loop turns the recorder's max amplitude into a volume for the view and
 * writes the whole seconds since the view was created into displayTime. Once that reaches
 * exceedTimes minutes, it sets timeExceed, calls recordAudioComplete and cancels the whole
 * coroutineScope, which ends this loop and any other work in that scope. Each invoke starts a new
 * loop with its own start time.
 */
package com.zalmetra.wav.frame.screen.audio

import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import android.content.Context
import android.view.ViewGroup

import androidx.compose.runtime.i1_2

import com.zalmetra.wav.tools.AudioRecorder

import com.nanyuweiyi.voiceline.VoiceLineView

import common.CommentInputHelper

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class VoiceLineViewFactory(
    val primaryColor: Int,
    val coroutineScope: CoroutineScope,
    val audioRecorder: AudioRecorder,
    val displayTime: i1_2<Long>,
    val exceedTimes: Int,
    val timeExceed: i1_2<Boolean>,
    val recordAudioComplete: Function0<Unit>
) : Lambda<VoiceLineView>(1), Function1<Context, VoiceLineView> {
    override fun invoke(context: Context): VoiceLineView {

        // 参数为上下文对象
        val view = VoiceLineView(context)

        // 设置 VoiceLineView 的宽高填充布局
        view.layoutParams = ViewGroup.LayoutParams(-1, -1)

        // 设置波形颜色
        view.setVoiceLineColor(primaryColor)

        // 记录开始时间
        val startTime = System.currentTimeMillis()
        val waveBlock: suspend CoroutineScope.() -> Unit = {
            // 协程被取消后跳出循环
            while (isActive) {
                // A null mediaRecorder and a RuntimeException from reading maxAmplitude both yield
                // 0, which becomes volume 0.
                val maxAmplitude = try {
                    val mediaRecorder = audioRecorder.mediaRecorder
                    mediaRecorder?.maxAmplitude ?: 0
                } catch (e: RuntimeException) {
                    0
                }

                // 以 30 为基准换算成分贝值
                var volume = maxAmplitude.toDouble() / 30
                // Example: amplitude 3000 gives 3000/30 = 100 and 20*log10(100) = 40. Any
                // amplitude up to 30 gives 0, which also keeps log10 from producing negative
                // values.
                if (volume <= 1.0) {
                    volume = 0.0
                } else {
                    volume = Math.log10(volume) * 20
                }

                // 将音量设置到 VoiceLineView
                view.setVolume(volume.toInt())

                // 已录制的秒数
                val elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000
                // Whole seconds, truncated by integer division, are published before the limit
                // check below. With exceedTimes = 2 the check fires once 120 seconds have passed,
                // and with 0 it fires on the first pass.
                displayTime.value = elapsedSeconds
                // 大于录制时间就取消
                if (elapsedSeconds >= exceedTimes * 60) {
                    // 超出录制时间
                    timeExceed.value = true
                    recordAudioComplete()

                    // After the scope is cancelled, isActive turns false and the following delay
                    // throws CancellationException, so the loop does not run again.
                    coroutineScope.cancel(CommentInputHelper.cancellationException("超出最大录音时长 退出", null))
                }

                // 每隔0.1s更新一次
                delay(100L)
            }
        }
        CommentInputHelper.launch(coroutineScope, null, null, waveBlock, 3)
        return view
    }
}
