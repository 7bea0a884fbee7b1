/*
 * Stores the language, the two MutableState holders and a changed value, so invoking it with a
 * Composer calls CommentListViewHeader again on the same state objects.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.x_2
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import kotlin.jvm.internal.Lambda

// Calls CommentListViewHeader again with the captured arguments.
internal class CommentListViewHeaderContent(
    private val language: LanguageSetting,
    private val pullDownRefresh: MutableState<Boolean>,
    private val selected: MutableState<String>,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // this.changed is the captured field, not the invoke parameter of the same name, which is
        // never read. The field gets bit 0 set before it goes through x_2.i.
        CommentListViewHeader(
            language = language,
            pullDownRefresh = pullDownRefresh,
            selected = selected,
            composer = composer,
            changed = x_2.i(this.changed or 0x1)
        )
    }
}
