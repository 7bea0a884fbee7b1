package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zalmetra.wav.model.seeting.comment.CommentItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import entity.CommentTarget

/**
 * 评论上下文
 *
 * @param language [LanguageSetting]
 * @param paddingValues [PaddingValues]
 * @param toCommentId [CommentTarget]
 * @param pullDownRefresh [Boolean]
 * @param refreshing [Boolean]
 * @param itemList [SnapshotStateList]<[CommentItem]>
 * @param selected [String]
 */
@Composable
fun CommentContentListViewContent(
    language: LanguageSetting,
    paddingValues: PaddingValues,
    toCommentId: MutableState<CommentTarget>,
    pullDownRefresh: MutableState<Boolean>,
    refreshing: MutableState<Boolean>,
    itemList: SnapshotStateList<CommentItem>,
    selected: MutableState<String>,
) {
    // Forwards every argument unchanged in the same order. The lists and states are shared
    // objects, so updates made inside are seen by the caller.
    CommentContentListView(
        language,
        paddingValues,
        toCommentId,
        pullDownRefresh,
        refreshing,
        itemList,
        selected
    )
}
