package com.zalmetra.wav.tools

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.gson.Gson
import com.zalmetra.wav.model.seeting.comment.CommentItem
import entity.CommentRequest
import java.io.File

object GsonProvider {
    /**
     * JvmField lets Java read GsonProvider.gson as a static field. Gson is thread-safe, so this
     * one instance serves every caller.
     */
    @JvmField
    val gson: Gson = Gson()

    /**
     * Returns the same instance as gson.
     */
    fun getGson(): Gson = gson

    /** Loads comments under the filter selected; more = "more" appends the next page. Blocking. */
    fun loadComments(
        itemList: SnapshotStateList<CommentItem>,
        refreshing: MutableState<Boolean>,
        selected: String,
        more: String? = null
    ) = loadCommentPage(itemList, refreshing, selected, more)

    /** Sends a comment; the server's reply ("SUCCESS"), or IOException on failure. Blocking. */
    fun sendComment(request: CommentRequest): String = sendCommentRequest(request)

    /** Uploads the nickname (and the avatar when the file exists); "SUCCESS" on success. Blocking. */
    fun upload(avatar: File, nickname: String, clientId: String): String = uploadUserSetting(avatar, nickname, clientId)
}
