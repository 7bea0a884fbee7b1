package com.zalmetra.wav.tools

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.gson.reflect.TypeToken
import com.zalmetra.wav.WavConstant
import com.zalmetra.wav.model.seeting.comment.CommentItem
import config.DefaultIds
import entity.CommentRequest
import java.io.File
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

// The comment page's server addresses, all built on the one base address WavConstant.WebUrl.

/** GET ?clientId&selected&offset&size: a JSON array of CommentItem. */
val COMMENT_LIST_URL: String get() = WavConstant.WebUrl + "comment/list"

/** POST multipart msgId, userId, commentedUserId, title, content and the files: "SUCCESS". */
val COMMENT_SEND_URL: String get() = WavConstant.WebUrl + "comment/send"

/** GET /{clientId}/{commentId}: "SUCCESS" when liked, "RANGED" when the like was taken back. */
val LIKE_COMMENT_URL: String get() = WavConstant.WebUrl + "comment/like"

/** GET /{commentId}: "SUCCESS" when deleted. */
val DELETE_COMMENT_URL: String get() = WavConstant.WebUrl + "comment/delete"

/** GET /{clientId}: the JSON UserSetting; POST multipart nickname, clientId and the avatar: "SUCCESS". */
val USER_SETTING_URL: String get() = WavConstant.WebUrl + "user-setting"

/** Prefix of the relative avatar paths the server returns. */
val FILE_BASE_URL: String get() = WavConstant.WebUrl + "files/"

/** Comments fetched per page. */
const val COMMENT_PAGE_SIZE = 10

/**
 * A named subclass keeps the List<CommentItem> element type at runtime, which Gson needs.
 */
private class CommentListTypeToken : TypeToken<List<CommentItem>>()

/**
 * Loads one page of comments under the filter selected into itemList: the first page replacing the
 * list, or with more set the next page appended (comments already shown are not added twice).
 * Blocks: call it off the main thread. refreshing is true while the request runs.
 */
internal fun loadCommentPage(
    itemList: SnapshotStateList<CommentItem>,
    refreshing: MutableState<Boolean>,
    selected: String,
    more: String?
) {
    /**
     * Set before the request and cleared in finally, whatever the outcome.
     */
    refreshing.value = true
    try {
        // The first page starts at offset 0. A next page starts at the current count: with 20
        // shown it asks for items 20 to 29.
        val url = COMMENT_LIST_URL.toHttpUrl().newBuilder()
            .addQueryParameter("clientId", DefaultIds.clientId)
            .addQueryParameter("selected", selected)
            .addQueryParameter("offset", (if (more == null) 0 else itemList.size).toString())
            .addQueryParameter("size", COMMENT_PAGE_SIZE.toString())
            .build()
        // execute() blocks, and use closes the response on every path.
        HttpClientHolder.client!!.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) {
                Log.e("", "请求不成功: ${response.code}")
                // A failed status leaves the list as it was. The finally block still clears
                // refreshing.
                return
            }
            // A missing body, an empty body or a JSON null each gives an empty page. With more
            // null, that empties the list.
            val page: List<CommentItem> =
                GsonProvider.gson.fromJson(response.body?.string() ?: "[]", CommentListTypeToken().type) ?: emptyList()
            // The change runs in one snapshot, so observers see clear and add as a single change
            // rather than an empty list in between.
            Snapshot.withMutableSnapshot {
                if (more == null) {
                    itemList.clear()
                    itemList.addAll(page)
                } else {
                    // When the offset has shifted, a page can repeat comments already shown. Those
                    // are dropped by commentId.
                    val shown = itemList.map { it.commentId }.toSet()
                    itemList.addAll(page.filter { it.commentId !in shown })
                }
            }
        }
    } catch (e: IOException) {
        // Only IOException is caught here. A JSON parse error propagates after finally runs.
        Log.e("", "请求失败: ${e.message}")
    } finally {
        refreshing.value = false
    }
}

/** POSTs parts and files as multipart to url; the reply text, or IOException when not successful. */
private fun postMultipart(url: String, parts: Map<String, String>, fileField: String, files: List<File>): String {
    // FORM type sends the request as multipart/form-data.
    val body = MultipartBody.Builder().setType(MultipartBody.FORM)
    parts.forEach { (name, value) -> body.addFormDataPart(name, value) }
    // A missing file (an empty or remote avatar path) is left out rather than failing the upload.
    files.filter { it.isFile }.forEach {
        body.addFormDataPart(fileField, it.name, it.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
    }
    val request = Request.Builder().url(url).post(body.build()).build()
    HttpClientHolder.client!!.newCall(request).execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
        // A missing body gives "" rather than null.
        return response.body?.string() ?: ""
    }
}

internal fun sendCommentRequest(request: CommentRequest): String = postMultipart(
    COMMENT_SEND_URL,
    mapOf(
        "msgId" to request.msgId,
        "userId" to request.userId,
        "commentedUserId" to (request.commentedUserId ?: ""),
        "title" to request.title,
        "content" to request.content
    ),
    "files",
    request.fileList
)

/**
 * The nickname is always sent. The avatar is sent only when it is an existing file.
 */
internal fun uploadUserSetting(avatar: File, nickname: String, clientId: String): String =
    postMultipart(USER_SETTING_URL, mapOf("nickname" to nickname, "clientId" to clientId), "avatar", listOf(avatar))

/** Sends a comment; the server's reply, or IOException on failure. */
fun sendComment(request: CommentRequest): String = GsonProvider.sendComment(request)

/** Reloads the first page of comments under the filter selected. */
fun commentSendBlock(itemList: SnapshotStateList<CommentItem>, refreshing: MutableState<Boolean>, selected: String) =
    GsonProvider.loadComments(itemList, refreshing, selected)
