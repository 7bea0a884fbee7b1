/*
 * Stores every argument of GetCommentContentList so it can be called again later with only a
 * composer and an int. Each call replays it with the stored values.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import android.content.Context

import androidx.compose.runtime.i1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.x_2

import com.zalmetra.wav.model.seeting.comment.CommonReply

import entity.CommentTarget

internal class GetCommentContentListRestart(
    private val currentItem: CommonReply,
    private val subItemList: List<CommonReply>,
    private val toComment: i1_2<CommentTarget>,
    private val commentId: String,
    private val current: Context,
    private val changed: Int,
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, flags: Int) {
        // The incoming flags are ignored. Bit 0 of changed is forced on before x_2.i gets it, so 6
        // becomes 7.
        GetCommentContentList(
            currentItem,
            subItemList,
            toComment,
            commentId,
            current,
            composer,
            x_2.i(changed or 1)
        )
    }
}
