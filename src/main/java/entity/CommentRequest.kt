package entity

import java.io.File

/**
 * A comment to send; commentedUserId is the id of the comment or reply it answers (empty or null
 * for a new top-level comment).
 */
data class CommentRequest(
    val msgId: String,
    val userId: String,
    val commentedUserId: String?,
    val title: String,
    val content: String,
    val fileList: List<File>,
)
