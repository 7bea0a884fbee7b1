/*
 * Calls FirstCardScreen again with the list, title size, language setting and dark-mode flag
 * captured at construction; the flags argument given to invoke is not used.
 */
package com.zalmetra.wav.frame.screen.charts.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import cards.CardItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class FirstCardScreenRecompose(
    private val firstCardList: List<CardItem>,
    private val cartTitleSize: Long,
    private val language: LanguageSetting,
    private val isDarkMode: Boolean,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // changed or 1 sets the lowest bit before updateChangedFlags; for example 0x30 becomes
        // 0x31.
        FirstCardScreen(
            firstCardList, cartTitleSize, language, isDarkMode,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
