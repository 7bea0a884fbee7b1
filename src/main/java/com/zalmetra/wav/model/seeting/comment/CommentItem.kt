/*
 * Holds one comment with its author, text, creation time and replies; rangeTimes and isRanged are
 * vars, so they can be updated on an existing instance.
 */
package com.zalmetra.wav.model.seeting.comment

data class CommentItem(
    val commentId: String,
    val clientId: String,
    val toCommentId: String,
    val hasFile: Boolean,
    var rangeTimes: Int,
    var isRanged: Boolean,
    val replyList: List<CommonReply>,
    val commentPeopleCount: Int,
    val createTime: String,
    val nickName: String,
    val avatarFileUrl: String,
    val title: String,
    val content: String,
)
