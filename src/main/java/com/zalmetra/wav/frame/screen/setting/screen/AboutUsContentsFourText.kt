/*
 * Content lambda for the fourth paragraph, run inside the SelectionContainer set up by
 * AboutUsContentsFour. It loads R.string.about_us_contents4 through stringResource and draws it
 * with ContactText, using the stored font size, modifier and language.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.zalmetra.wav.R
import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class AboutUsContentsFourText(
    private val fontSize: Long,
    private val modifier: Modifier,
    private val language: LanguageSetting,
): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // This two-parameter lambda uses mask 0xb and target 2. changed = 2 may skip, while
        // changed = 3 gives 3 and always redraws.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        ContactUsScreenComposables.ContactText(
            text = stringResource(R.string.about_us_contents4, composer),
            fontSize = fontSize,
            modifier = modifier,
            language = language,
            composer = composer,
            changed = 4480,
        )
    }
}
