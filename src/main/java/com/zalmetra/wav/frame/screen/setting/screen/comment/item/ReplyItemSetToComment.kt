/*
 * Builds a click callback that makes a reply the current reply target held in toComment.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import androidx.compose.runtime.i1_2

import config.DefaultIds

import com.zalmetra.wav.model.seeting.comment.CommentItem
import com.zalmetra.wav.model.seeting.comment.CommonReply

import entity.CommentTarget

/**
 * Nothing is written when the reply is already the target or when its clientId equals
 * DefaultIds.clientId. Repeated clicks therefore store no new value.
 */
internal fun ReplyItemSetToComment(
    toComment: i1_2<CommentTarget>,
    item: CommentItem,
    replyItem: CommonReply,
): () -> Unit = {
    if (toComment.value.commentId != replyItem.commentId && DefaultIds.clientId != replyItem.clientId)
        toComment.value = CommentTarget(replyItem.commentId, replyItem.nickName)
}
