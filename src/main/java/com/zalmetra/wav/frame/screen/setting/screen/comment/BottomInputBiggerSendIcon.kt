/*
 * Supplies the enlarged send icon for the comment input as a lambda taking a composer and a
 * changed flag set. The vector is built from path calls only while AppIcons.sendIcon is null, and
 * is then stored there. Later invocations reuse the cached ImageVector and go straight to the Icon
 * call.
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
import icons.AppIcons

/**
 * 放大评论输入框中的发送图标
 */
val BottomInputBiggerSendIcon: Function2<i_2, Int, Unit> = { composer: i_2, changed: Int ->
    if ((changed and 0b1011) != 2 || !(composer as m).A()) {
        // This branch is skipped only when (changed and 0b1011) equals 2 and (composer as m).A()
        // returns true. In that case only O() is called and no Icon is emitted. The cast throws
        // ClassCastException for any other composer type.
        var sendIcon: ImageVector? = AppIcons.sendIcon
        if (sendIcon == null) {
            val builder = d_2("Rounded.Send", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = p0_2(r.b)
            val pathBuilder = android.support.v4.media.session.i_2(11)
            pathBuilder.D(3.4f, 20.4f)
            pathBuilder.C(17.45f, -7.48f)
            pathBuilder.v(0.81f, -0.35f, 0.81f, -1.49f, 0.0f, -1.84f)
            pathBuilder.B(3.4f, 3.6f)
            pathBuilder.v(-0.66f, -0.29f, -1.39f, 0.2f, -1.39f, 0.91f)
            pathBuilder.B(2.0f, 9.12f)
            pathBuilder.v(0.0f, 0.5f, 0.37f, 0.93f, 0.87f, 0.99f)
            pathBuilder.B(17.0f, 12.0f)
            pathBuilder.B(2.87f, 13.88f)
            pathBuilder.v(-0.5f, 0.07f, -0.87f, 0.5f, -0.87f, 1.0f)
            pathBuilder.C(0.01f, 4.61f)
            pathBuilder.v(0.0f, 0.71f, 0.73f, 1.2f, 1.39f, 0.91f)
            pathBuilder.p()
            d_2.c(builder, pathBuilder.b as ArrayList<*>, fill)
            // Writing the result back to AppIcons.sendIcon means the path work runs once for as
            // long as that field stays set.
            sendIcon = builder.d()
            AppIcons.sendIcon = sendIcon
        }

        // The !! throws if builder.d() returned null. The third argument uses 35, larger than the
        // 30 used by the clear and expand icons.
        Icon(sendIcon!!, "发送", w0_2.h(j_2.b, 35), 0L, composer, 432, 8)
    } else {
        (composer as m).O()
    }
}
