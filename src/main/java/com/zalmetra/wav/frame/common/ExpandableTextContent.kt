/*
 * Draws the body of ExpandableText. When showMore is true it shows the whole text; otherwise it
 * cuts the text to maxLines. ExpandableTextToggleAction flips that same state, and each flip
 * recomposes this lambda into the other branch.
 */
package com.zalmetra.wav.frame.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.U
import androidx.compose.runtime.s
import kotlin.jvm.internal.Lambda

internal class ExpandableTextContent(

    private val showMore: MutableState<Boolean>,
    private val text: String,
    private val dirty: Int,
    private val maxLines: Int

) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {

        // If the masked bits equal 0x2 and the composer is skipping, neither Text is emitted.
        if ((p2 and 0xB) == 0x2 && (p1 as ComposerImpl).skipping) {
            p1.skipToGroupEnd()
        } else {
            val composer = p1 as ComposerImpl
            // The branch is chosen by reading showMore here, so toggling it reruns this lambda.
            if (showMore.value) {
                composer.U(396691933)

                // Full text, every other parameter left at its default
                Text(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer,
                    dirty and 0xE,
                    0,
                    131070
                )
            } else {
                composer.U(396692027)

                // Collapsed text: limited to maxLines with an ellipsis overflow
                Text(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, maxLines, 0, null, null,
                    composer,
                    dirty and 0xE,
                    ((dirty shl 6) and 0x1C00) or 0x30,
                    120830
                )
            }
            composer.s(false)
        }
    }
}
