/*
 * Recomposes the audio dialog from its own stored arguments: invoke calls AudioDialog with every
 * captured value, and passes the captured changedFlags, with its lowest bit set, through x_2.i.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.runtime.i1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.x_2

import com.zalmetra.wav.tools.AudioRecorder

import java.io.File

import kotlin.jvm.internal.Lambda

internal class AudioDialogUpdateScope(
    val radioStatus: i1_2<Boolean>,
    val audioRecorder: AudioRecorder,
    val displayTime: i1_2<Long>,
    val radioFile: i1_2<File>,
    val confirmStatus: i1_2<Boolean>,
    val timeExceed: i1_2<Boolean>,
    val exceedTimes: Int,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<i_2, Int, Unit> {
    override fun invoke(
        composer: i_2,
        changed: Int
    ) {

        // The changed argument received here is not used, so only the flags captured at
        // construction reach AudioDialog.
        AudioDialog(
            radioStatus = this.radioStatus,
            audioRecorder = this.audioRecorder,
            displayTime = this.displayTime,
            radioFile = this.radioFile,
            confirmStatus = this.confirmStatus,
            timeExceed = this.timeExceed,
            exceedTimes = this.exceedTimes,
            composer = composer,
            changed = x_2.i(this.changedFlags or 1)
        )
    }
}
