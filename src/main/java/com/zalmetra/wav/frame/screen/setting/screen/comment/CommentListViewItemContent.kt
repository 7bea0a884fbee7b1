/*
 * Captures the index, item, language, three MutableState holders and the item list for one
 * CommentListViewItem call, so invoking it with a Composer runs that call again on the same
 * mutable objects.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.x_2
import com.zalmetra.wav.model.seeting.comment.CommentItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import entity.CommentTarget
import kotlin.jvm.internal.Lambda

// Calls CommentListViewItem again with the captured arguments.
internal class CommentListViewItemContent(
    private val index: Int,
    private val item: CommentItem,
    private val language: LanguageSetting,
    private val toComment: MutableState<CommentTarget>,
    private val selected: MutableState<String>,
    private val pullDownRefresh: MutableState<Boolean>,
    private val itemList: MutableList<CommentItem>,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed is not used. The captured this.changed gets bit 0 set before x_2.i,
        // and itemList is handed on as the same MutableList reference the object was built with.
        CommentListViewItem(
            index = index,
            item = item,
            language = language,
            toComment = toComment,
            selected = selected,
            pullDownRefresh = pullDownRefresh,
            itemList = itemList,
            composer = composer,
            changed = x_2.i(this.changed or 0x1)
        )
    }
}
