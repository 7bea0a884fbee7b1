/*
 * Captures the text, font size, modifier, language and flags of a ContactText call so that it can
 * be replayed. Invoking it with a composer calls ContactText again with those values, with bit 0
 * of the stored flags set before x_2.i; for example, 4480 becomes 4481.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.x_2
import androidx.compose.ui.Modifier
import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class ContactTextRecomposer(
    private val text: String,
    private val fontSize: Long,
    private val modifier: Modifier,
    private val language: LanguageSetting,
    private val changed: Int
): Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, force: Int) {
        ContactUsScreenComposables.ContactText(
            text = text,
            fontSize = fontSize,
            modifier = modifier,
            language = language,
            composer = composer,
            changed = x_2.i(changed or 1)
        )
    }
}
