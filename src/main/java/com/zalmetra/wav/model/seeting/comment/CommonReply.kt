/*
 * Reply data whose optional replyList nests further CommonReply entries and defaults to null.
 */
package com.zalmetra.wav.model.seeting.comment

data class CommonReply(
    val commentId: String,
    val nickName: String,
    val content: String,
    val hasComments: Boolean,
    val clientId: String,
    val replyList: List<CommonReply>? = null,
)
