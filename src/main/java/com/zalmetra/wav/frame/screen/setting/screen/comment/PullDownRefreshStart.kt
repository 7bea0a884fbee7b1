/*
 * Sets the pull-down refresh flag that pullDownRefreshEffect later reads and clears.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.runtime.MutableState

/**
 *标记启动数据下拉刷新
 *
 */
suspend fun markPullDownRefresh(pullDownRefresh: MutableState<Boolean>) {
    pullDownRefresh.value = true
}
