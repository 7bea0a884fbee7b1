/*
 * Captures a card item, language setting, dark-mode flag and changed flags so ChartsScreen can be
 * re-run through a (Composer, Int) -> Unit object.
 */
package com.zalmetra.wav.frame.screen.charts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting

class ChartsScreenBody(
    private val cardDataItem: CardDataItem,
    private val language: LanguageSetting,
    private val isDarkMode: Boolean,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // this.changed picks the stored flags over the shadowing parameter, with bit 0 set.
        ChartsScreen(
            cardDataItem = cardDataItem,
            language = language,
            isDarkMode = isDarkMode,
            composer,
            updateChangedFlags(this.changed or 1)
        )


    }
}
