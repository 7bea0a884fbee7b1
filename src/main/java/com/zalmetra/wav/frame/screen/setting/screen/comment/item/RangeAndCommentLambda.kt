/*
 * Holds every argument of one RangeAndComment call. When Compose invokes it with a new composer,
 * it repeats that call with the same values.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.zalmetra.wav.model.seeting.comment.CommentItem
import entity.CommentTarget
import kotlinx.coroutines.CoroutineScope

class RangeAndCommentLambda(
    val item: CommentItem,
    val modifier: Modifier,
    val scope: CoroutineScope,
    val itemList: MutableList<CommentItem>,
    val index: Int,
    val toComment: MutableState<CommentTarget>,
    val selected: MutableState<String>,
    val rangeTimes: MutableIntState,
    val current: Context,
    val showDeleteDialog: MutableState<Boolean>,
    val changed: Int
) :
    (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The changed flags captured at the original call are reused. OR-ing in 0x1 sets their
        // lowest bit, and the result passes through updateChangedFlags before it reaches
        // RangeAndComment.
        RangeAndComment(
            item,
            modifier,
            scope,
            itemList,
            index,
            toComment,
            selected,
            rangeTimes,
            current,
            showDeleteDialog,
            p1,
            updateChangedFlags(changed or (0x1))
        )
    }
}
