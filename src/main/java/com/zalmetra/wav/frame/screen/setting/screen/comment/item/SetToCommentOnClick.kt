package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import androidx.compose.runtime.i1_2

import config.AppConfig

import com.zalmetra.wav.model.seeting.comment.CommonReply

import reply.ReplyTarget

/**
 * 点击子回复时将其设为回复对象
 */
internal class SetToCommentOnClick(
    private val toComment: i1_2<ReplyTarget>,
    private val commentId: String,
    private val subItem: CommonReply,
) : () -> Unit {
    override fun invoke() {
        if (toComment.value.commentId != commentId && AppConfig.DEFAULT_CLIENT_ID != subItem.clientId) toComment.value =
            ReplyTarget(subItem.commentId, subItem.nickName)
    }
}
