/*
 * Recomposition lambda that calls ExpandableText again with the captured text and line limit.
 */
package com.zalmetra.wav.frame.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

internal class ExpandableTextCallContent(

    private val text: String,
    private val maxLines: Int,
    private val changed: Int

) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {

        // Bit 0x1 forces the rerun, so ExpandableText does not skip even if its inputs look
        // unchanged.
        ExpandableText(
            text = text,
            maxLines = maxLines,
            p1,
            updateChangedFlags(changed or 0x1)
        )
    }
}
