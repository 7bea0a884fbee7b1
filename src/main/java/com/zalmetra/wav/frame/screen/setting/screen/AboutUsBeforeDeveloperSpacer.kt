/*
 * Emits the same layout element as AboutUsAfterIntroSpacer, as lazy-list item content;
 * AboutUsFixedItems uses it as the item placed before the developer section.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.j_2
import androidx.compose.runtime.A
import androidx.compose.runtime.O

internal val AboutUsBeforeDeveloperSpacer: (LazyItemScope, Composer, Int) -> Unit = lambda@{ _, composable, int ->
    if ((int and 0x51) == 16) {
        val composer = composable as ComposerImpl
        if (composer.A()) {
            composer.O()
            return@lambda
        }
    }
    // A 16f spacer, the same as AboutUsAfterIntroSpacer.
    androidx.compose.foundation.layout.j_2.b(w0_2.d(j_2.b, 16.0f), composable)
}
