package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.Dispatchers
import androidx.compose.runtime.i1_2
import com.zalmetra.wav.model.seeting.comment.CommentItem
import com.zalmetra.wav.tools.commentSendBlock
import common.CommentInputHelper

//切换到 Dispatchers.IO 调度器后执行 commentSendBlock
internal suspend fun commentLaunchBlock(
    itemList: SnapshotStateList<CommentItem>, refreshing: i1_2<Boolean>, selected: i1_2<String>
) {
    // The cast runs inside the block, after the switch to Dispatchers.IO, so a non-String selected.value
    // throws a ClassCastException there rather than at the call site.
    CommentInputHelper.withContext(Dispatchers.IO) {
        commentSendBlock(itemList, refreshing, selected.value)
    }
}
