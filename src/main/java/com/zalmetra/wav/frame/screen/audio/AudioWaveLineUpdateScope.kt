/*
 * Recomposes AudioWaveLine from its stored arguments. invoke passes each captured value, and
 * changedFlags with its lowest bit set through x_2.i, and does not use the changed value it
 * receives. The stored completion callback is handed on unchanged, so later recompositions keep
 * the same action.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.runtime.i1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.x_2

import com.zalmetra.wav.tools.AudioRecorder

import kotlin.jvm.internal.Lambda

internal class AudioWaveLineUpdateScope(
    val displayTime: i1_2<Long>,
    val audioRecorder: AudioRecorder,
    val exceedTimes: Int,
    val timeExceed: i1_2<Boolean>,
    val recordAudioComplete: Function0<Unit>,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<i_2, Int, Unit> {
    override fun invoke(
        composer: i_2,
        changed: Int
    ) {
        AudioWaveLine(displayTime = this.displayTime, audioRecorder = this.audioRecorder, exceedTimes = this.exceedTimes, timeExceed = this.timeExceed, recordAudioComplete = this.recordAudioComplete, composer = composer, changed = x_2.i(this.changedFlags or 1))
    }
}
