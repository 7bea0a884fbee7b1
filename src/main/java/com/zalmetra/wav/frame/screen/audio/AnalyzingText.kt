/*
 * Renders the bold "analyzing, please wait" text as the content of an animated visibility block.
 * The font is 16sp when the language setting reports Chinese and 17sp otherwise.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.zalmetra.wav.R
import com.zalmetra.wav.model.seeting.system.LanguageSetting

import kotlin.jvm.internal.Lambda

internal class AnalyzingText(val language: LanguageSetting) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        unused: Int,
    ) {
        // 显示analyzing文字
        val body: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.analyzing_please_wait),
                fontSize = if (language.isChineseLanguage())16.sp else 17.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // The body runs directly on the caller's Composer with 1 as its Int argument. The
        // animatedVisibilityScope and the incoming Int are not used.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
