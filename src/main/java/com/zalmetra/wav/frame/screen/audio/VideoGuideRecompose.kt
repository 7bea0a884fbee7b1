/*
 * Holds the language and page-index state and renders VideoGuide with them when invoked, so the
 * guide can be passed around as a callable object.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import com.zalmetra.wav.model.seeting.system.LanguageSetting

class VideoGuideRecompose(
    private val language: LanguageSetting,
    private val currentPageIndex: MutableIntState,
) {
    @Composable
    operator fun invoke() {
        VideoGuide(language=language,
            currentPageIndex=currentPageIndex
        )
    }
}
