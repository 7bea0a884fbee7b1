/*
 * Wraps the comment screen's top bar as a two-argument function that forwards the captured title,
 * back action and language to CommentScreenMainView, ignoring the incoming int.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.x_2
import com.zalmetra.wav.model.seeting.system.LanguageSetting

//评论
internal class CommentScreenMainViewTopBar(private val title: String, private val backPressed: () -> Unit, private val language: LanguageSetting, private val changed: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(composable: Composer?, int: Int) {
        // OR-ing with 1 always sets the lowest bit, so changed = 0 reaches x_2.i as 1.
        CommentScreenMainView(title, backPressed, language, composable, x_2.i(changed or 1))
    }
}
