/*
 * Builds the info dialog's list as four items in fixed order, sizing the text by the language's
 * font flag.
 */
package com.zalmetra.wav.frame.screen.charts.screen

import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

import com.zalmetra.wav.model.seeting.system.LanguageSetting


internal class LazyColumnContent(
    private val language: LanguageSetting
) : (LazyListScope) -> Unit {
    override fun invoke(it: LazyListScope) {
        // Example: when usesLargeFont is true, the title is 16 sp and the body 15 sp. When it is
        // false, they are 15 and 14 sp.
        val textTitleSize = if (language.usesLargeFont()) 16.sp.packedValue else 15.sp.packedValue
        val textFontSize = if (language.usesLargeFont()) 15.sp.packedValue else 14.sp.packedValue
        // Each item passes mask 0. Since 0 and 0x51 is 0, never 16, the early-return test in the
        // item classes fails for these calls.
        it.item { FriendlyReminderItem(language, textTitleSize, textFontSize)(this, currentComposer, 0) }
        it.item { FriendlyReminderTitleItem(textTitleSize)(this, currentComposer, 0) }
        it.item { FriendlyReminderRow1Item(textFontSize)(this, currentComposer, 0) }
        it.item { FriendlyReminderRow2Item(textFontSize)(this, currentComposer, 0) }
    }
}
