/*
 * A click handler object that writes a new CommentTarget, built from subItem's commentId and
 * nickName, into toComment.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import androidx.compose.runtime.i1_2

import config.DefaultIds

import com.zalmetra.wav.model.seeting.comment.CommonReply

import entity.CommentTarget

/**
 * 点击子回复时将其设为回复对象
 */
internal class SetToCommentOnClick(
    private val toComment: i1_2<CommentTarget>,
    private val commentId: String,
    private val subItem: CommonReply,
) : () -> Unit {
    override fun invoke() {
        // Both checks must pass: the current target's commentId differs from subItem's, and
        // subItem's clientId is not DefaultIds.clientId. Otherwise the state is left as it was.
        if (toComment.value.commentId != subItem.commentId && DefaultIds.clientId != subItem.clientId) toComment.value =
            CommentTarget(subItem.commentId, subItem.nickName)
    }
}
