/*
 * Builds the rows of the comment lazy list: a sticky header, one row for each entry in itemList,
 * and a trailing row that asks for more comments once it is composed. Every row shares the same
 * MutableState objects, so the header or an item can change selected or pullDownRefresh, and the
 * footer reads the latest selected value when it loads. The footer load runs on Dispatchers.IO
 * inside the caller's scope and passes "more" to GsonProvider.loadComments along with refreshing.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zalmetra.wav.model.seeting.comment.CommentItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.tools.GsonProvider
import entity.CommentTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * stickyHeader is an experimental foundation API, which is why the opt-in is needed.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.commentLazyListContent(
    itemList: SnapshotStateList<CommentItem>,
    language: LanguageSetting,
    pullDownRefresh: MutableState<Boolean>,
    selected: MutableState<String>,
    toCommentId: MutableState<CommentTarget>,
    scope: CoroutineScope,
    refreshing: MutableState<Boolean>
) {
    // 1. 悬浮标题
    stickyHeader {
        CommentListViewHeader(
            pullDownRefresh = pullDownRefresh,
            selected = selected,
            language = language,
            composer = currentComposer,
            changed = 0
        )
    }

    // 2. 评论主体
    itemList.forEachIndexed { index, commentItem ->
        item {
            // The index comes from forEachIndexed over itemList as it stands when the rows are
            // built, so it is the position at that moment.
            CommentListViewItem(
                index = index,
                item = commentItem,
                language = language,
                toComment = toCommentId,
                selected = selected,
                pullDownRefresh = pullDownRefresh,
                itemList = itemList,
                composer = currentComposer,
                changed = 0
            )
        }
    }

    // 3. 列表底部出现时加载更多
    item {
        // Keyed on Unit, the effect starts once each time this footer row enters composition. In a
        // lazy list that happens as the row comes near or into view, and it can fire again after
        // new rows push it out of view and it returns.
        LaunchedEffect(Unit) {
            // An empty list skips the load, so the first page has to come from a refresh rather
            // than from this footer.
            if (itemList.size > 0) {
                scope.launch {
                    // The load runs off the main thread, and selected.value is read only when the
                    // call is made.
                    withContext(Dispatchers.IO) {
                        GsonProvider.loadComments(
                            itemList,
                            refreshing,
                            selected.value,
                            "more"
                        )    //加载数据
                    }
                }
            }
        }
    }
}
