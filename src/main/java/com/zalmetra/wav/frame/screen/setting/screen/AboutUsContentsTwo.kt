/*
 * Lazy-list item for the second About Us paragraph, placed after AboutUsFixedItems.afterIntroItem
 * in AboutUsLazyColumnContent. It resolves R.string.about_us_contents2 and renders it through
 * ContactText with the stored font size, modifier and language, without a SelectionContainer.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.zalmetra.wav.R
import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class AboutUsContentsTwo(
    private val fontSize: Long,
    private val modifier: Modifier,
    private val language: LanguageSetting,
): Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips only on masked value 16 with a skipping composer. changed = 0, as passed by
        // AboutUsLazyColumnContent, never matches.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        ContactUsScreenComposables.ContactText(
            text = stringResource(R.string.about_us_contents2, composer),
            fontSize = fontSize,
            modifier = modifier,
            language = language,
            composer = composer,
            changed = 4480
        )
    }
}
