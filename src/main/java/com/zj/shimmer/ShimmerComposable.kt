/*
 * Builds the shimmer modifier for one composition. While visible, an infinite transition drives a
 * 0-to-1 value that is copied into remembered progress. That progress is then passed with visible
 * and config to ShimmerModifier, which is rebuilt as the animated value changes.
 */
package com.zj.shimmer

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

internal class ShimmerComposable(
    private val visible: Boolean,
    private val config: ShimmerConfig
) {

    @Composable
    operator fun invoke(
        modifier: Modifier
    ): Modifier {
        // Remembered so that when visible turns false the last progress is kept rather than reset;
        // it starts at 0.
        var progress by remember { mutableStateOf(0.0f) }
        if (visible) {
            // The transition exists only inside this branch, so hiding removes it from composition
            // and showing again starts over from 0. Each cycle waits config.delay ms, runs for
            // config.duration ms and then restarts at 0; both values are converted with toInt.
            val transition = rememberInfiniteTransition(label = "InfiniteTransition")
            val value by transition.animateFloat(
                initialValue = 0.0f,
                targetValue = 1.0f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = config.duration.toInt(),
                        delayMillis = config.delay.toInt(),
                        easing = FastOutLinearInEasing
                    ),
                    repeatMode = RepeatMode.Restart
                ),
                label = "FloatAnimation"
            )
            progress = value
        }
        return ShimmerModifier(visible, progress, config)
    }
}
