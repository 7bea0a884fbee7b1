/*
 * Launches a timeout loop that polls every 100 ms while controller stays true. Once
 * waitExceedTimes seconds have passed, it sets waitExceedStatus and clears controller, which also
 * ends the loop.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// 启动定时器检测超时
internal class LoadingIndicatorWatcher(
    val coroutineScope: CoroutineScope,
    val waitExceedTimes: Int,
    val controller: MutableState<Boolean>,
    val waitExceedStatus: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The loop is launched in coroutineScope, not in the scope argument, so invoke returns
        // immediately.
        coroutineScope.launch {
            val startTime = System.currentTimeMillis()
            val timeoutInMillis = waitExceedTimes * 1000L // 最大加载时间

            while (isActive && controller.value) {
                val currentTime = System.currentTimeMillis()
                // For example, a waitExceedTimes of 5 gives a limit of 5000 ms, and the timeout is
                // detected up to about 100 ms late.
                if (currentTime - startTime >= timeoutInMillis) {
                    waitExceedStatus.value = true //超时状态
                    controller.value = false //停止加载
                    break
                }
                delay(100) // 每100ms检查一次
            }
        }
    }
}
