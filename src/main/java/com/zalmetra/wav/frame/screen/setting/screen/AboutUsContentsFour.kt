/*
 * Lazy-list item for the fourth About Us paragraph. After the skip check it places the text inside
 * a SelectionContainer so the user can select it, and AboutUsContentsFourText supplies the content
 * through composableLambda. AboutUsLazyColumnContent adds this item only when the language setting
 * enables extended content.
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

internal class AboutUsContentsFour(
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
        // The key 1086589316 is this lambda's group key and is a fixed constant, so it stays the
        // same across recompositions. AboutUsContentsThree uses a different key for its own text.
        SelectionContainer(
            null,
            composableLambda(composer, 1086589316, true, AboutUsContentsFourText(fontSize, modifier, language)),
            composer,
            48,
            1
        )
    }
}
