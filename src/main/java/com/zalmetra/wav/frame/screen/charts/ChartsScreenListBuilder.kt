/*
 * Adds one lazy-list item that composes FirstCardScreen, SecondCardScreen and MixTable in that
 * order from the same cards, title size, language and dark-mode flag, inside a movable group keyed
 * by the card's primary key; bits of the captured dirty flags are shifted into two children's
 * flags.
 */
package com.zalmetra.wav.frame.screen.charts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.unit.TextUnit

import com.zalmetra.wav.frame.screen.charts.screen.FirstCardScreen
import com.zalmetra.wav.frame.screen.charts.screen.MixTable
import com.zalmetra.wav.frame.screen.charts.screen.SecondCardScreen
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting

import cards.CardItem

class ChartsScreenListBuilder(
    private val cardDataItem: CardDataItem,
    private val firstCardList: List<CardItem>,
    private val cartTitleSize: Long,
    private val language: LanguageSetting,
    private val isDarkMode: Boolean,
    private val dirty: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // The body runs unless the flags masked by 0x51 equal 0x10 while the composer is skipping;
        // item passes 0, and 0 and 0x51 is 0, so here it always runs.
        val itemContent = ComposableLambdaImpl(
            -1213849434,
            true
        ) { itemScope: LazyItemScope, composer: Composer, changed: Int ->
            if (changed and 0x51 != 0x10 || !composer.skipping) {
                // Keyed by the card's primary key
                composer.startMovableGroup(-1960819546, cardDataItem.primaryKey)
                // Example: dirty 0x200 shifted left by 3 is 0x1000, which the 0x1C00 mask keeps,
                // giving 0x1238.
                FirstCardScreen(
                    firstCardList = firstCardList,
                    cartTitleSize = cartTitleSize,
                    language = language,
                    isDarkMode = isDarkMode,
                    composer,
                    0x238 or (dirty.shl(3) and 0x1C00)
                )
                // The cast lets the call pass Composer and flags itself; cartTitleSize is taken as
                // TextUnit's packed bits, so it must hold a packed value, not a plain number.
                val secondCard: @Composable (List<CardItem>, TextUnit, LanguageSetting, Boolean) -> Unit = ::SecondCardScreen
                @Suppress("UNCHECKED_CAST")
                (secondCard as (List<CardItem>, TextUnit, LanguageSetting, Boolean, Composer, Int) -> Unit)(
                    firstCardList, TextUnit(cartTitleSize), language, isDarkMode, composer, 0
                )
                // Example: dirty 0x380 shifted right by 3 is 0x70, which the mask keeps, giving
                // 0x78.
                MixTable(
                    language = language,
                    isDarkMode = isDarkMode,
                    composer,
                    8 or (dirty.shr(3) and 0x70)
                )
                // Closes the movable group opened above; start and end must pair or the groups
                // fall out of balance.
                composer.endMovableGroup()
            } else composer.skipToGroupEnd()
        }
        lazyListScope.item { itemContent.invoke(this, currentComposer, 0) }
    }
}
