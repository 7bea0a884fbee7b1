/*
 * Wraps the two lazy-list item lambdas as @Composable LazyItemScope extensions that pass the
 * receiver, currentComposer and a 0 changed value.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * 关于我们列表中固定的间隔项
 */
internal object AboutUsFixedItems {
    val afterIntroItem: @Composable LazyItemScope.() -> Unit = { AboutUsAfterIntroSpacer(this, currentComposer, 0) }
    val beforeDeveloperItem: @Composable LazyItemScope.() -> Unit = { AboutUsBeforeDeveloperSpacer(this, currentComposer, 0) }
}
