/*
 * Lazy-list item that forwards the language setting and both packed text sizes to
 * ReverbRationRefer. LazyColumnContent places it first, ahead of the title and the two reminder
 * rows.
 */
package com.zalmetra.wav.frame.screen.charts.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.A
import androidx.compose.runtime.O

import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class FriendlyReminderItem(
    private val language: LanguageSetting,
    private val textTitleSize: Long,
    private val textFontSize: Long,
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * The mask i is only used for the early-return test. ReverbRationRefer is always called with 8
     * as its own mask.
     */
    override fun invoke(it: LazyItemScope, composable: Composer, i: Int) {
        // Skip when nothing changed since the last composition.
        if ((i and 0x51) == 16) {
            val composerImpl = composable as ComposerImpl
            if (composerImpl.A()) {
                composerImpl.O()
                return
            }
        }
        ReverbRationRefer(language, textTitleSize, textFontSize, composable, 8)
    }
}
