package com.zalmetra.wav.frame.screen.audio

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.CoroutineScope

// 用于监控录音与确认状态的变化
internal class RadioStateWatcher(
    val timeExceed: MutableState<Boolean>,
    val radioStatus: MutableState<Boolean>,
    val confirmStatus: MutableState<Boolean>,
    val beginRadioState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Collecting a snapshotFlow does not end by itself, so the timeout state is reset as each
     * session starts.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // 每次状态变化时会自动重新执行
        snapshotFlow { RadioOrConfirmActive(radioStatus, confirmStatus).invoke() }
            .collect {
                // Only the transition to active matters; when both flags drop back to false
                // nothing is reset here.
                if (it) {
                    // Marks the start of a recording session whenever recording or confirmation
                    // becomes active.
                    beginRadioState.value = "0"
                    // 新的录音开始时重置超时状态
                    timeExceed.value = false
                }
            }
    }
}
