/*
 * Sends the like request for one comment and applies the server's answer. The request URL is
 * LIKE_COMMENT_URL/clientId/commentId, sent through the shared OkHttp client. The reply body is
 * read as text. "SUCCESS" runs IncrementRangeTimes and "RANGED" runs DecrementRangeTimes, each on
 * Dispatchers.Main.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import android.util.Log
import androidx.compose.runtime.MutableIntState
import com.zalmetra.wav.model.seeting.comment.CommentItem
import com.zalmetra.wav.tools.GsonProvider
import com.zalmetra.wav.tools.HttpClientHolder
import com.zalmetra.wav.tools.LIKE_COMMENT_URL
import common.CommentInputHelper
import config.DefaultIds
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.Request

class RangeCommentRequest(
    val item: CommentItem,
    val rangeTimes: MutableIntState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This stays empty when the response is unsuccessful or an IOException occurs. In that
        // case neither branch below matches, and the item and counter stay as they were.
        var resultString = ""
        val clientId = DefaultIds.clientId
        val id = item.commentId
        val gson = GsonProvider.gson
        // This throws a NullPointerException if the holder has no client yet. LikeCommentTask
        // catches and logs it.
        val okHttpClient = HttpClientHolder.client!!
        val request = Request.Builder()
            .url("${LIKE_COMMENT_URL}/${clientId}/${id}")
            .build()
        val call = okHttpClient.newCall(request)
        try {
            // execute() blocks until the response arrives, which is why LikeCommentTask passes
            // Dispatchers.IO.
            val response = call.execute()
            if (response.isSuccessful) {
                // string() reads the whole body and closes it. The failure branch closes the
                // response itself instead.
                resultString = response.body?.string() ?: ""
            } else {
                Log.e("", "请求不成功: ${response.code}")
                response.close()
            }
        } catch (e: IOException) {
            // Only IOException is caught here. Other exceptions reach LikeCommentTask.
            Log.e("", "请求失败: ${e.message}")
        }
        // SUCCESS adds the like, RANGED takes it back
        if (resultString == "SUCCESS") {
            CommentInputHelper.withContext(Dispatchers.Main, IncrementRangeTimes(item, rangeTimes))
        } else if (resultString == "RANGED") {
            CommentInputHelper.withContext(Dispatchers.Main, DecrementRangeTimes(item, rangeTimes))
        }
    }
}
