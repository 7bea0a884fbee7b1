/*
 * Calls FirstCardScreenTable again with the list, sizes and color captured at construction, and
 * ignores the flags argument given to invoke.
 */
package com.zalmetra.wav.frame.screen.charts.fun1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import cards.CardItem

internal class FirstCardScreenTableRecompose(
    private val firstCardList: List<CardItem>,
    private val contentTitleSize: Long,
    private val contentSize: Long,
    private val color: Long,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The stored changed value gets its lowest bit set before updateChangedFlags; for example
        // 6 becomes 7, and 7 stays 7.
        FirstCardScreenTable(
            firstCardList, contentTitleSize, contentSize, color,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
