/*
 * Handles a pending pull-down refresh flag: when the flag is set, it starts a full comment reload
 * for selected.value on IO and clears the flag.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zalmetra.wav.model.seeting.comment.CommentItem
import com.zalmetra.wav.tools.GsonProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 下拉刷新后加载数据
 *
 */
suspend fun pullDownRefreshEffect(
    pullDownRefresh: MutableState<Boolean>,
    scope: CoroutineScope,
    itemList: SnapshotStateList<CommentItem>,
    refreshing: MutableState<Boolean>,
    selected: MutableState<String>
) {
    // Nothing happens while the flag is false, so repeated calls do no work until the flag is set
    // again.
    if (pullDownRefresh.value) {
        scope.launch {
            withContext(Dispatchers.IO) {
                GsonProvider.loadComments(itemList, refreshing, selected.value)
            }
        }
        // The flag is cleared right after launching, without waiting for the load to finish.
        pullDownRefresh.value = false
    }
}
