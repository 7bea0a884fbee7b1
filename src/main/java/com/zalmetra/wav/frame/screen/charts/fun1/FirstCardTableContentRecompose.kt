package com.zalmetra.wav.frame.screen.charts.fun1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import cards.CardItem

/**
 * This holds every argument of FirstCardTableContent so a restart can call it without its caller.
 * The flags passed to invoke are not used.
 */
internal class FirstCardTableContentRecompose(
    private val firstCardList: List<CardItem>,
    private val contentTitleSize: Long,
    private val contentSize: Long,
    private val color: Long,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Re-runs FirstCardTableContent with the captured arguments; bit 1 in the flags forces a recompose,
     * and updateChangedFlags adjusts the stored flags.
     */
    override fun invoke(composer: Composer, flags: Int) {
        FirstCardTableContent(
            firstCardList, contentTitleSize, contentSize, color,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
