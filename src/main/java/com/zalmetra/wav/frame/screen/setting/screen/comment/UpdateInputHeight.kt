/*
 * Estimates an input height from the current sendContent text and writes it to newHeight, never
 * above 130. All arithmetic is integer, so a partial line shorter than 19 characters adds nothing.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.i1_2
import androidx.compose.ui.text.input.z_2

import kotlinx.coroutines.CoroutineScope

internal class UpdateInputHeight(private val newHeight: MutableIntState, private val sendContent: i1_2<z_2>) :
    suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        val text = sendContent.value.annotatedString.text
        val presumablyLinesCount = text.split("\n").size
        // Estimate the input height from the line count and the length of the last line, capped at maxLimit
        val tops = 70
        val everyLineHeight = 10
        val lineWordCount = 19
        val maxLimit = 130
        if (presumablyLinesCount == 1) {
            // A single line of 45 characters gives 45 / 19 = 2, times 10 is 20, plus 70 is 90.
            // Empty text is one empty line and gives 70.
            val lineContentHeight = text.length / lineWordCount * everyLineHeight
            val height = lineContentHeight + tops
            newHeight.intValue = (if (height < maxLimit) height else maxLimit)
        } else {
            // Only the last line's length counts here, plus 10 per line. Three lines ending in 40
            // characters give 20 + 30 + 70 = 120.
            val lineContentHeight = text.split("\n").last().length / lineWordCount * everyLineHeight + (presumablyLinesCount) * everyLineHeight
            val height = lineContentHeight + tops
            newHeight.intValue = (if (height < maxLimit) height else maxLimit)
        }
    }
}
