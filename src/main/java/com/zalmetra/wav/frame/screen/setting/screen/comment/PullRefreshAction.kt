/*
 * Builds the callback for a pull-to-refresh gesture: each call reloads comments for selected.value
 * on IO, then shows the given toast.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zalmetra.wav.model.seeting.comment.CommentItem
import com.zalmetra.wav.tools.GsonProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *  下拉刷新事件
 *
 */
fun pullRefreshAction(
    scope: CoroutineScope,
    toast: Toast,
    itemList: SnapshotStateList<CommentItem>,
    refreshing: MutableState<Boolean>,
    selected: MutableState<String>
): () -> Unit {
    // The returned lambda does not suspend, and each call launches its own coroutine in scope, so
    // quick repeated calls run loads that overlap.
    return {
        scope.launch {
            withContext(Dispatchers.IO) {
                GsonProvider.loadComments(itemList, refreshing, selected.value)
            }
            // This runs after withContext returns, back in the scope's own context, so the toast
            // appears only once loadComments has finished without throwing.
            toast.show()
        }

    }
}
