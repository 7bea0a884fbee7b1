/*
 * Holds the arguments of ReplyList and calls ReplyList again with them whenever it is invoked with
 * a composer.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import androidx.compose.ui.Modifier
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.x_2

import com.zalmetra.wav.model.seeting.comment.CommentItem

import entity.CommentTarget

internal class ReplyListRestart(
    private val item: CommentItem,
    private val modifier: Modifier,
    private val toComment: i1_2<CommentTarget>,
    private val changed: Int,
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, flags: Int) {
        // flags goes unused. changed is passed through x_2.i after bit 0 is forced on, so 0
        // becomes 1 and 3 stays 3.
        ReplyList(item, modifier, toComment, composer, x_2.i(changed or 1))
    }
}
