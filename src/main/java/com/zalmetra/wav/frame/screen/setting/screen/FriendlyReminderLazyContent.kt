package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class FriendlyReminderLazyContent(private val fontSize: Long, private val modifier: Modifier, private val language: LanguageSetting) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // The item lambda is wrapped with key 859440254 and true, and new fontSize, modifier and
        // language values are captured on every call.
        LazyListScope.a(lazyListScope, androidx.compose.runtime.internal.a_2(859440254, FriendlyReminderItemsLambda(fontSize, modifier, language), true))
    }
}
