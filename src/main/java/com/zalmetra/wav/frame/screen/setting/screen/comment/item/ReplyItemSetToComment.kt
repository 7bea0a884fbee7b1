package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import androidx.compose.runtime.i1_2

import config.AppConfig

import com.zalmetra.wav.model.seeting.comment.CommentItem
import com.zalmetra.wav.model.seeting.comment.CommonReply

import reply.ReplyTarget

internal fun ReplyItemSetToComment(
    toComment: i1_2<ReplyTarget>,
    item: CommentItem,
    replyItem: CommonReply,
): () -> Unit = {
    if (toComment.value.commentId != item.commentId && AppConfig.DEFAULT_CLIENT_ID != replyItem.clientId)
        toComment.value = ReplyTarget(replyItem.commentId, replyItem.nickName)
}
