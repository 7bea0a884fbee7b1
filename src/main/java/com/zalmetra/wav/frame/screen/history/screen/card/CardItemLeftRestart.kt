/*
 * Restart lambda that CardItemLeft registers with updateScope. It reruns CardItemLeft with the
 * stored arguments and the given composer, always setting the lowest bit of changed before it goes
 * through x_2.i, so 0 becomes 1 and 6 becomes 7.
 */
package com.zalmetra.wav.frame.screen.history.screen.card

import android.content.Context
import androidx.compose.runtime.i_2
import androidx.compose.runtime.x_2
import com.zalmetra.wav.model.history.CardDataItem
import kotlin.jvm.internal.Lambda

internal class CardItemLeftRestart(
    private val titleColor: Long,
    private val dataItem: CardDataItem,
    private val current: Context,
    private val itemColor: Long,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<i_2?, Int, Unit> {
    override fun invoke(
        p1: i_2?,
        p2: Int,
    ) {
        CardItemLeft(
            titleColor,
            dataItem,
            current,
            itemColor,
            p1,
            x_2.i(changed or 0b1),
        )
    }
}
