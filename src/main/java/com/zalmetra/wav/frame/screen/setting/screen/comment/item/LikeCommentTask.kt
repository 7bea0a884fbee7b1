/*
 * Runs RangeCommentRequest by passing Dispatchers.IO to CommentInputHelper.withContext, so the
 * blocking HTTP call is handed to the IO dispatcher.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import android.util.Log
import androidx.compose.runtime.MutableIntState
import com.zalmetra.wav.model.seeting.comment.CommentItem
import common.CommentInputHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class LikeCommentTask(val item: CommentItem, val rangeTimes: MutableIntState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            CommentInputHelper.withContext(Dispatchers.IO, RangeCommentRequest(item, rangeTimes))
        } catch (e: Exception) {
            // Any Exception from the request is logged and not rethrown, so the task ends quietly.
            // This includes the NullPointerException thrown when HttpClientHolder.client is null.
            Log.e("likeComment error", "likeComment error", e)
        }
    }
}
