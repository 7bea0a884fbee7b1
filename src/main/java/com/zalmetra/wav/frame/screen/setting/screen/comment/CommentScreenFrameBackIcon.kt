/*
 * Draws the back-arrow icon for the comment screen's top bar, tinted with a color taken from a
 * ColorScheme that it reads through the composer.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.material3.Icon
import androidx.compose.material3.b
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.l
import androidx.compose.material3.a0_2
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m
import common.CommentInputHelper

/**
 * Drawing happens when changed masked with 0b1011 is not 2. For example, changed 0 masks to 0 and
 * draws. With changed 2, the result of A() decides, and O() runs instead of drawing.
 */
val CommentScreenFrameBackIcon: Function2<i_2, Int, Unit> = { composer: i_2, changed: Int ->
    if ((changed and 0b1011) != 2 || !(composer as m).A()) {
        Icon(
            CommentInputHelper.backArrow(),
            "返回上一级",
            null,
            ((composer as m).l(a0_2.a) as ColorScheme).b,
            composer,
            48,
            4
        )
    } else {
        (composer as m).O()
    }
}
