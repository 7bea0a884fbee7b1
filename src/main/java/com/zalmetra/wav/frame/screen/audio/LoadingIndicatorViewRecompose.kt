/*
 * Captures the arguments of a LoadingIndicatorView call so it can be invoked again with a new
 * Composer. The two MutableState holders carry the live loading and timeout flags between calls.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import kotlin.jvm.internal.Lambda

internal class LoadingIndicatorViewRecompose(
    val color: Int,
    val waitExceedTimes: Int,
    val indicatorName: String,
    val modifier: Modifier,
    val controller: MutableState<Boolean>,
    val waitExceedStatus: MutableState<Boolean>,
    val changedBits: Int,
    val defaultBits: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        unused: Int,
    ) {
        // Only changedBits gets its lowest bit forced on through updateChangedFlags. defaultBits
        // is passed through unchanged.
        LoadingIndicatorView(
            color = color,
            waitExceedTimes = waitExceedTimes,
            indicatorName = indicatorName,
            modifier = modifier,
            controller = controller,
            composer = composer,
            waitExceedStatus = waitExceedStatus,
            changedBits = updateChangedFlags(changedBits or 0x00000001),
            defaultBits = defaultBits,
        )
    }
}
