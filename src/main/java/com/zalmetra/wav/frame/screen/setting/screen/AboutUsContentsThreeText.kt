/*
 * Draws the third About Us paragraph inside the SelectionContainer opened by AboutUsContentsThree.
 * R.string.about_us_contents3 is resolved with stringResource on the current composer and passed
 * to ContactText together with the stored font size, modifier and language.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.zalmetra.wav.R
import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class AboutUsContentsThreeText(
    private val fontSize: Long,
    private val modifier: Modifier,
    private val language: LanguageSetting,
): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The content skips only when changed and 0xb equals 2 and the composer is skipping. Any
        // odd changed value keeps bit 0 and forces a redraw.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        ContactUsScreenComposables.ContactText(
            text = stringResource(R.string.about_us_contents3, composer),
            fontSize = fontSize,
            modifier = modifier,
            language = language,
            composer = composer,
            changed = 4480,
        )
    }
}
