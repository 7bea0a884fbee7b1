/*
 * Supplies the clear icon for the comment input as a lambda taking a composer and a changed flag
 * set. Its vector, named "Outlined.Clear", is built from a single run of path calls ending in p(),
 * but only when CommentInputHelper.clearIcon is null. It is cached in that field afterwards and
 * drawn with the description "清除".
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m
import androidx.compose.ui.graphics.p0_2
import androidx.compose.ui.graphics.r
import androidx.compose.ui.graphics.vector.d_2
import androidx.compose.ui.j_2
import common.CommentInputHelper

/**
 * 清除按钮Lambda
 */
val BottomInputClearIcon: Function2<i_2, Int, Unit> = { composer: i_2, changed: Int ->
    if ((changed and 0b1011) != 2 || !(composer as m).A()) {
        // This is reached unless the masked changed bits equal 2 and A() returns true; in that
        // case the else branch only calls O().
        var clearIcon: ImageVector? = CommentInputHelper.clearIcon
        if (clearIcon == null) {
            val builder = d_2("Outlined.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = p0_2(r.b)
            val pathBuilder = android.support.v4.media.session.i_2(11)
            pathBuilder.D(19.0f, 6.41f)
            pathBuilder.B(17.59f, 5.0f)
            pathBuilder.B(12.0f, 10.59f)
            pathBuilder.B(6.41f, 5.0f)
            pathBuilder.B(5.0f, 6.41f)
            pathBuilder.B(10.59f, 12.0f)
            pathBuilder.B(5.0f, 17.59f)
            pathBuilder.B(6.41f, 19.0f)
            pathBuilder.B(12.0f, 13.41f)
            pathBuilder.B(17.59f, 19.0f)
            pathBuilder.B(19.0f, 17.59f)
            pathBuilder.B(13.41f, 12.0f)
            pathBuilder.B(19.0f, 6.41f)
            pathBuilder.p()
            // The cast of pathBuilder.b to ArrayList throws ClassCastException if that field holds
            // any other type.
            d_2.c(builder, pathBuilder.b as ArrayList<*>, fill)
            clearIcon = builder.d()
            CommentInputHelper.clearIcon = clearIcon
        }
        // The size 30, the modifier chain, the fourth argument r.c and the trailing 3504, 0 are
        // identical to the expand icon's call. The two calls differ only in vector and
        // description.
        Icon(
            clearIcon!!,
            "清除",
            androidx.compose.foundation.layout.j_2.k(w0_2.h(j_2.b, 30), 3),
            r.c,
            composer,
            3504,
            0
        )
    } else {
        (composer as m).O()
    }
}
