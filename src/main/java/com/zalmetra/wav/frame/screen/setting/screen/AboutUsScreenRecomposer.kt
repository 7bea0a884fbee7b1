/*
 * Holds the arguments of one AboutUsScreen call. When invoked with a composer, it calls
 * AboutUsScreen again with the same language and dark-mode flag, passing the stored flags with bit
 * 0 set through x_2.i.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.x_2
import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class AboutUsScreenRecomposer(
    private val language: LanguageSetting,
    private val isDarkMode: Boolean,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, force: Int) {
        ContactUsScreenComposables.AboutUsScreen(
            language = language,
            isDarkMode = isDarkMode,
            composer = composer,
            changed = x_2.i(changed or 1)
        )
    }
}
