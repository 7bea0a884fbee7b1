/*
 * Registers the whole friendly-reminder text as a single lazy list item, so all of its rows are
 * composed together rather than one item at a time.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class FriendlyReminderLazyContent(private val fontSize: Long, private val modifier: Modifier, private val language: LanguageSetting) : Function1<LazyListScope, Unit> {
    /**
     * Passing 0 as int makes (0 and 0x51) equal 0, never 16, so the items lambda never takes its
     * early-return path.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        // New fontSize, modifier and language values are captured on every call.
        lazyListScope.item { FriendlyReminderItemsLambda(fontSize, modifier, language)(this, androidx.compose.runtime.currentComposer, 0) }
    }
}
