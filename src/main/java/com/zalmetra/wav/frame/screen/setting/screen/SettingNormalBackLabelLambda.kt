/*
 * Draws the back-arrow icon for the normal settings bar, using CommentInputHelper.backArrow() with
 * a fixed content description.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.material3.Icon
import androidx.compose.material3.a0_2
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import common.CommentInputHelper
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.l
import androidx.compose.material3.b

internal val SettingNormalBackLabelLambda: (Composer, Int) -> Unit = lambda@{ composable, int ->

    if ((int and 0xb) == 2) {
        // Returns early only when int's bits 0x1, 0x2 and 0x8 equal 0x2 and A() is true; int = 2
        // qualifies, but 3 does not.
        val composer = composable as ComposerImpl
        if (composer.A()) {
            composer.O()
            return@lambda
        }
    }
    // The tint is field b of the ColorScheme read through composer.l(a0_2.a). The cast to
    // ComposerImpl throws if a different Composer implementation is passed.
    Icon(
        CommentInputHelper.backArrow(),
        "返回上一级",
        null,
        ((composable as ComposerImpl).l(a0_2.a) as ColorScheme).b,
        composable,
        48,
        4
    )
}
