/*
 * Supplies the content of an animated visibility block that shows AudioPageIndicator for the given
 * language. The currentPageIndex state object is passed through rather than its current value, so
 * the indicator reads whatever page index the shared state holds later.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.runtime.MutableIntState
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import com.zalmetra.wav.model.seeting.system.LanguageSetting

import kotlin.jvm.internal.Lambda

internal class AudioPageAnimation(
    val language: LanguageSetting,
    val currentPageIndex: MutableIntState,
    val dirty: Int,
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        unused: Int,
    ) {
        // 量页指示器

        val body: @Composable () -> Unit = {
            AudioPageIndicator(
                language = language,
                currentPageIndex = currentPageIndex
            )
        }
        // As in AnalyzingText, the body is called straight on the received Composer with 1 as its
        // Int argument.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)

    }
}
