package com.zalmetra.wav.frame.screen.setting.screen.comment

import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.compose.runtime.i1_2
import androidx.compose.ui.text.input.z_2

import config.DefaultIds

import cn.hutool.core.lang.UUID

import com.zalmetra.wav.R
import com.zalmetra.wav.tools.GsonProvider

import java.io.File

import entity.CommentRequest
import entity.CommentTarget

import common.CommentInputHelper

import kotlinx.coroutines.CoroutineScope

internal class SendCommentAction(
    private val toComment: i1_2<CommentTarget>,
    private val commentTitle: i1_2<z_2>,
    private val sendContent: i1_2<z_2>,
    private val fileList: MutableList<File>,
    private val scope: CoroutineScope,
    private val toast: Toast,
    private val current: Context,
    private val pullDownRefresh: i1_2<Boolean>,
): () -> Unit
{
    override fun invoke() {
        // Snapshot is taken before launching, so edits made while sending do not alter this
        // request.
        val request = CommentRequest(
            msgId = UUID.randomUUID().toString(true),
            userId = DefaultIds.userId,
            commentedUserId = toComment.value.id,
            title = commentTitle.value.annotatedString.text,
            content = sendContent.value.annotatedString.text,
            fileList = fileList
        )
        // Runs on the scope with Dispatchers.IO, keeping the network send off the calling thread.
        test(scope) {
            try {
                // Any exception here, including the send itself, lands in the catch and shows the
                // failure toast; inputs are kept so the user can retry.
                val send = GsonProvider.sendComment(request)
                toast.setText(current.getString(R.string.send_success))
                toast.show();
                Log.e("dd", send)
                // State updates are switched to the Dispatchers.Main context so Compose state is written
                // there rather than on the send thread.
                CommentInputHelper.withContext(Dispatchers.Main) {
                    // Triggers a refresh of the comment list after a successful send.
                    pullDownRefresh.value = true
                    // Clear comment text content and attachments
                    fileList.clear()
                    commentTitle.value = z_2("")
                    toComment.value = CommentTarget("", "")
                    // Unlike ClearInputs, this also clears the typed content.
                    sendContent.value = z_2("")
                }
            } catch (e: Exception) {
                toast.setText(current.getString(R.string.send_fail))
                toast.show();
            }
        }
    }

    private companion object {
        /**
         * Launches the block in a coroutine of the given scope
         */
        private fun test(scope: CoroutineScope, block: suspend () -> Unit) =
            CommentInputHelper.launch(scope, Dispatchers.IO, null, {
                block()
            }, 2)
    }
}
