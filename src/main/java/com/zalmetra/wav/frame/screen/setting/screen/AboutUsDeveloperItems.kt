/*
 * Renders the developer section as a single lazy-list item. A fixed list of nine string resources,
 * interleaved with two spacer markers, is walked in order, emitting ContactText for each string
 * and a spacer for each marker. Because all eleven entries sit in one item, the list composes them
 * together rather than one at a time.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.j_2
import com.zalmetra.wav.R
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import androidx.compose.runtime.U
import androidx.compose.runtime.s

internal class AboutUsDeveloperItems(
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
        // 999999 is not a resource id; it marks a spacer between the text groups
        val items = listOf(
            R.string.about_the_developer_1,
            R.string.about_the_developer_2,
            R.string.about_the_developer_3,
            R.string.about_the_developer_4,
            999999, //spacer
            R.string.about_the_developer_5,
            R.string.about_the_developer_6,
            R.string.about_the_developer_7,
            999999, //spacer
            R.string.about_the_developer_8,
            R.string.about_the_developer_9,
        )

        // Entries are handled in list order, so moving a marker moves the gap. Any real resource
        // id equal to 999999 would be drawn as a spacer instead of text.
        items.forEach { resID ->
            if (resID == 999999){
                // Both branches cast to ComposerImpl, so a Composer of any other type throws
                // ClassCastException here. Each branch passes its own constant to U, and the two
                // constants differ, then calls s(false) after its content.
                val composerImpl = composer as ComposerImpl
                composerImpl.U(2033928777)
                androidx.compose.foundation.layout.j_2.b(
                    w0_2.d(j_2.b, 16f),
                    composerImpl
                )
                
                composerImpl.s(false)
            } else {
                val composerImpl = composer as ComposerImpl
                composerImpl.U(2033928880)
                // stringResource resolves each id on the current composer. The stored font size,
                // modifier and language are shared by every text line in this section.
                ContactUsScreenComposables.ContactText(
                    text = stringResource(resID, composerImpl),
                    fontSize = fontSize,
                    modifier = modifier,
                    language = language,
                    composer = composerImpl,
                    changed = 4480,
                )
                composerImpl.s(false)
            }
        }
    }
}
