/*
 * Runs when the user confirms deleting a comment. It closes the dialog at once, then on the IO
 * dispatcher sends a GET request to DELETE_COMMENT_URL plus a slash and the comment id, but only
 * for comments whose clientId equals DefaultIds.uuid; other comments send no request. Only when
 * the server answers with the exact body SUCCESS does it switch to the main thread to show the
 * toast and drop the item from the list.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.zalmetra.wav.model.seeting.comment.CommentItem
import com.zalmetra.wav.tools.DELETE_COMMENT_URL
import com.zalmetra.wav.tools.HttpClientHolder
import config.DefaultIds
import okhttp3.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

internal class DeleteConfirmAction(
    private val showDeleteDialog: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val item: CommentItem,
    private val toast: Toast,
    private val itemList: MutableList<CommentItem>,
    private val index: Int,
) : () -> Unit {

    override operator fun invoke() {
        // Cleared before the request starts, so the dialog closes whatever the outcome.
        showDeleteDialog.value = false
        scope.launch {
            withContext(Dispatchers.IO) {
                if (item.clientId == DefaultIds.uuid) {
                    // 调用网络请求进行删除
                    val commentId = item.commentId
                    // HttpClientHolder.client must be set beforehand or the !! throws; commentId
                    // 42 gives DELETE_COMMENT_URL + "/42".
                    val call =
                        HttpClientHolder.client!!.newCall(
                            Request.Builder()
                                .url(DELETE_COMMENT_URL + "/" + commentId)
                                .build(),
                        )
                    var result: Boolean
                    try {
                        val response = call.execute()
                        // Case-sensitive match: a body of "success" or a missing body counts as
                        // failure, and failures only reach the log.
                        result = if (response.isSuccessful) {
                            "SUCCESS" == response.body?.string()
                        } else {
                            Log.e("", "请求不成功: " + response.code)
                            response.close()
                            false
                        }
                    } catch (e: IOException) {
                        Log.e("", "请求失败: " + e.message)
                        result = false
                    }
                    if (result) {
                        // Toast.show and the list change run on the main thread rather than the IO
                        // dispatcher.
                        withContext(Dispatchers.Main) {
                            toast.show()
                            // Removed by identity: the index captured when the dialog was built
                            // may be stale after a reload.
                            itemList.remove(item)
                        }
                    }
                }
            }
        }
    }
}
