package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.runtime.i1_2
import androidx.compose.runtime.snapshots.s_2
import com.zalmetra.wav.model.seeting.comment.CommentItem
import com.zalmetra.wav.tools.commentSendBlock
import common.CommentInputHelper
import kotlinx.coroutines.m0_2

//切换到 m0_2.b 调度器后执行 commentSendBlock
internal suspend fun commentLaunchBlock(
    itemList: s_2<CommentItem>, refreshing: i1_2<Boolean>, selected: i1_2<String>
) {
    // The cast runs inside the block, after the switch to m0_2.b, so a non-String selected.value
    // throws a ClassCastException there rather than at the call site.
    CommentInputHelper.runWithContext(m0_2.b) {
        commentSendBlock(itemList, refreshing, selected.value)
    }
}
