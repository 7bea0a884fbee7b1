package entity

/**
 * The comment or reply a new comment answers: its id and the author's nickname; an empty id means
 * a new top-level comment.
 */
data class CommentTarget(val id: String, val name: String) {
    /**
     * Aliases: both properties read the stored id and name.
     */
    val commentId: String get() = id
    val nickName: String get() = name
}
