/*
 * Returns true when either the recording state or the confirm state is true. It reads both values
 * at the moment it is called.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.runtime.MutableState

// 判断录音或确认状态是否处于激活中
internal class RadioOrConfirmActive(
    val radioStatus: MutableState<Boolean>,
    val confirmStatus: MutableState<Boolean>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return radioStatus.value || confirmStatus.value
    }
}
