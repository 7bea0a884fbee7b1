/*
 * Wraps FirstCardTableContent as column-scoped content, passing on the captured list, sizes, color
 * and dirty mask with a rebuilt flag word unless the composer lets it skip.
 */
package com.zalmetra.wav.frame.screen.charts.fun1

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import cards.CardItem

internal class FirstCardScreenTableContent(
    private val firstCardList: List<CardItem>,
    private val contentTitleSize: Long,
    private val contentSize: Long,
    private val color: Long,
    private val dirty: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        card: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Keeps dirty's 0x70, 0x380 and 0x1c00 bits, drops the low three and forces 8 on; for
        // example dirty 0x1FFF gives 0x1FF8.
        FirstCardTableContent(
            firstCardList, contentTitleSize, contentSize, color,
            composer,
            (dirty and 0x70) or 8 or (dirty and 0x380) or (dirty and 0x1c00)
        )
    }
}
