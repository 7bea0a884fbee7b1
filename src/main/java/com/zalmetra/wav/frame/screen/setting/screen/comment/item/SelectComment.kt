/*
 * Makes this item's comment the reply target, using its id and nickname. It writes the state only
 * when the commentId differs, so picking the same comment again causes no state change.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import androidx.compose.runtime.MutableState
import com.zalmetra.wav.model.seeting.comment.CommentItem
import entity.CommentTarget

class SelectComment(val toComment: MutableState<CommentTarget>, val item: CommentItem) : () -> Unit {
    override fun invoke() {
        if (toComment.value.commentId != item.commentId) {
            toComment.value = CommentTarget(item.commentId, item.nickName)
        }
    }
}
