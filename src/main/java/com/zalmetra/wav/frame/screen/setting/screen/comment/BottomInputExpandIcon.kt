/*
 * Supplies the expand icon for the comment input as a lambda taking a composer and a changed flag
 * set. Its vector, named "Outlined.CallSplit", is built only while AppIcons.callSplitIcon is null.
 * The build uses two runs of path calls on one pathBuilder, each opened by D and closed by p().
 * The Icon call is the clear icon's call with a different vector and the description "放大".
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.A
import androidx.compose.runtime.J
import androidx.compose.runtime.O
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m
import androidx.compose.ui.graphics.p0_2
import androidx.compose.ui.graphics.r
import androidx.compose.ui.graphics.vector.d_2
import androidx.compose.ui.j_2
import icons.AppIcons

/**
 * 放大按钮Lambda
 */
val BottomInputExpandIcon: Function2<i_2, Int, Unit> = { composer: i_2, changed: Int ->
    if ((changed and 0b1011) != 2 || !(composer as m).A()) {
        // This is not reached when (changed and 0b1011) is 2 and (composer as m).A() returns true;
        // then only O() runs.
        var callSplitIcon: ImageVector? = AppIcons.callSplitIcon
        if (callSplitIcon == null) {
            val builder = d_2("Outlined.CallSplit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = p0_2(r.b)
            val pathBuilder = android.support.v4.media.session.i_2(11)
            pathBuilder.D(14.0f, 4.0f)
            pathBuilder.C(2.29f, 2.29f)
            pathBuilder.C(-2.88f, 2.88f)
            pathBuilder.C(1.42f, 1.42f)
            pathBuilder.C(2.88f, -2.88f)
            pathBuilder.B(20.0f, 10.0f)
            pathBuilder.B(20.0f, 4.0f)
            pathBuilder.A(-6.0f)
            pathBuilder.p()
            // The second run goes onto the same pathBuilder after the first run's p(), so both end
            // up in the one b list handed to d_2.c.
            pathBuilder.D(10.0f, 4.0f)
            pathBuilder.B(4.0f, 4.0f)
            pathBuilder.J(6.0f)
            pathBuilder.C(2.29f, -2.29f)
            pathBuilder.C(4.71f, 4.7f)
            pathBuilder.B(11.0f, 20.0f)
            pathBuilder.A(2.0f)
            pathBuilder.J(-8.41f)
            pathBuilder.C(-5.29f, -5.3f)
            pathBuilder.B(10.0f, 4.0f)
            pathBuilder.p()
            d_2.c(builder, pathBuilder.b as ArrayList<*>, fill)
            callSplitIcon = builder.d()
            // The vector is cached in AppIcons, the holder the send icon uses. The clear and
            // settings icons cache theirs in CommentInputHelper instead.
            AppIcons.callSplitIcon = callSplitIcon
        }


        // The !! throws only if builder.d() produced null. Otherwise the value here is either the
        // cached vector or the one just built.
        Icon(
            callSplitIcon!!,
            "放大",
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
