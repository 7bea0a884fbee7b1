/*
 * Emits the third About Us paragraph as a lazy-list item. The text itself is drawn by
 * AboutUsContentsThreeText, which receives the same font size, modifier and language passed in
 * here. The skip check and SelectionContainer call have the same shape as in AboutUsContentsFour;
 * only the paragraph class and the lambda key differ.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.zalmetra.wav.model.seeting.system.LanguageSetting

/**
 * Lazy-list item that wraps the third paragraph in SelectionContainer, handing AboutUsContentsThreeText as the
 * content.
 */
internal class AboutUsContentsThree(
    private val fontSize: Long,
    private val modifier: Modifier,
    private val language: LanguageSetting,
): Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // 1175632994 is this lambda's group key. It is a fixed constant, so the same group is
        // matched on every recomposition, and it differs from the key used for the fourth
        // paragraph.
        SelectionContainer(
            null,
            composableLambda(composer, 1175632994, true, AboutUsContentsThreeText(fontSize, modifier, language)),
            composer,
            48,
            1
        )
    }
}
