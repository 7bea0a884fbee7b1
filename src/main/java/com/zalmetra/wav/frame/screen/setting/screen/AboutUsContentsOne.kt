/*
 * Lazy-list item for the first About Us paragraph. After the skip check it loads
 * R.string.about_us_contents1 and hands it to ContactText with the stored font size, modifier and
 * language. Unlike the third and fourth paragraphs, it is not wrapped in a SelectionContainer.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.zalmetra.wav.R
import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class AboutUsContentsOne(
    private val fontSize: Long,
    private val modifier: Modifier,
    private val language: LanguageSetting,
): Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // AboutUsLazyColumnContent calls this with changed = 0, and 0 and 0x51 is 0, so from there
        // the body always runs.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        ContactUsScreenComposables.ContactText(
            text = stringResource(R.string.about_us_contents1, composer),
            fontSize = fontSize,
            modifier = modifier,
            language = language,
            composer = composer,
            changed = 4480
        )
    }
}
