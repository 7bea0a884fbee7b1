/*
 * Supplies the settings icon for the comment list header's button as a lambda taking a composer
 * and a changed flag set. The vector, named "Outlined.Settings", is built from four runs of path
 * calls, each closed by p(). It is stored in CommentInputHelper.settingsIcon, the same holder the
 * clear icon uses. While that field is non-null, each call skips the build and goes straight to
 * the Icon call.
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
 * 设置图标
 */
val CommentListViewHeaderSettingsIcon: Function2<i_2, Int, Unit> = { composer: i_2, changed: Int ->
    if ((changed and 0b1011) != 2 || !(composer as m).A()) {
        // This is reached unless (changed and 0b1011) is 2 and (composer as m).A() returns true;
        // in that case only O() runs and no Icon is emitted. The cast throws ClassCastException
        // for any other composer type.
        var settingsIcon: ImageVector? = CommentInputHelper.settingsIcon
        if (settingsIcon == null) {
            // The arguments after the name are identical to those in the other three icon builders
            // in these files.
            val builder = d_2("Outlined.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = p0_2(r.b)
            val pathBuilder = android.support.v4.media.session.i_2(11)
            pathBuilder.D(19.43f, 12.98f)
            pathBuilder.v(0.04f, -0.32f, 0.07f, -0.64f, 0.07f, -0.98f)
            pathBuilder.v(0.0f, -0.34f, -0.03f, -0.66f, -0.07f, -0.98f)
            pathBuilder.C(2.11f, -1.65f)
            pathBuilder.v(0.19f, -0.15f, 0.24f, -0.42f, 0.12f, -0.64f)
            pathBuilder.C(-2.0f, -3.46f)
            pathBuilder.v(-0.09f, -0.16f, -0.26f, -0.25f, -0.44f, -0.25f)
            pathBuilder.v(-0.06f, 0.0f, -0.12f, 0.01f, -0.17f, 0.03f)
            pathBuilder.C(-2.49f, 1.0f)
            pathBuilder.v(-0.52f, -0.4f, -1.08f, -0.73f, -1.69f, -0.98f)
            pathBuilder.C(-0.38f, -2.65f)
            pathBuilder.u(14.46f, 2.18f, 14.25f, 2.0f, 14.0f, 2.0f)
            pathBuilder.A(-4.0f)
            pathBuilder.v(-0.25f, 0.0f, -0.46f, 0.18f, -0.49f, 0.42f)
            pathBuilder.C(-0.38f, 2.65f)
            pathBuilder.v(-0.61f, 0.25f, -1.17f, 0.59f, -1.69f, 0.98f)
            pathBuilder.C(-2.49f, -1.0f)
            pathBuilder.v(-0.06f, -0.02f, -0.12f, -0.03f, -0.18f, -0.03f)
            pathBuilder.v(-0.17f, 0.0f, -0.34f, 0.09f, -0.43f, 0.25f)
            pathBuilder.C(-2.0f, 3.46f)
            pathBuilder.v(-0.13f, 0.22f, -0.07f, 0.49f, 0.12f, 0.64f)
            pathBuilder.C(2.11f, 1.65f)
            pathBuilder.v(-0.04f, 0.32f, -0.07f, 0.65f, -0.07f, 0.98f)
            pathBuilder.v(0.0f, 0.33f, 0.03f, 0.66f, 0.07f, 0.98f)
            pathBuilder.C(-2.11f, 1.65f)
            pathBuilder.v(-0.19f, 0.15f, -0.24f, 0.42f, -0.12f, 0.64f)
            pathBuilder.C(2.0f, 3.46f)
            pathBuilder.v(0.09f, 0.16f, 0.26f, 0.25f, 0.44f, 0.25f)
            pathBuilder.v(0.06f, 0.0f, 0.12f, -0.01f, 0.17f, -0.03f)
            pathBuilder.C(2.49f, -1.0f)
            pathBuilder.v(0.52f, 0.4f, 1.08f, 0.73f, 1.69f, 0.98f)
            pathBuilder.C(0.38f, 2.65f)
            pathBuilder.v(0.03f, 0.24f, 0.24f, 0.42f, 0.49f, 0.42f)
            pathBuilder.A(4.0f)
            pathBuilder.v(0.25f, 0.0f, 0.46f, -0.18f, 0.49f, -0.42f)
            pathBuilder.C(0.38f, -2.65f)
            pathBuilder.v(0.61f, -0.25f, 1.17f, -0.59f, 1.69f, -0.98f)
            pathBuilder.C(2.49f, 1.0f)
            pathBuilder.v(0.06f, 0.02f, 0.12f, 0.03f, 0.18f, 0.03f)
            pathBuilder.v(0.17f, 0.0f, 0.34f, -0.09f, 0.43f, -0.25f)
            pathBuilder.C(2.0f, -3.46f)
            pathBuilder.v(0.12f, -0.22f, 0.07f, -0.49f, -0.12f, -0.64f)
            pathBuilder.C(-2.11f, -1.65f)
            pathBuilder.p()
            // The second run begins here, after the first run's p(). Like every run in this
            // builder, it is closed by its own p() before the next D call.
            pathBuilder.D(17.45f, 11.27f)
            pathBuilder.v(0.04f, 0.31f, 0.05f, 0.52f, 0.05f, 0.73f)
            pathBuilder.v(0.0f, 0.21f, -0.02f, 0.43f, -0.05f, 0.73f)
            pathBuilder.C(-0.14f, 1.13f)
            pathBuilder.C(0.89f, 0.7f)
            pathBuilder.C(1.08f, 0.84f)
            pathBuilder.C(-0.7f, 1.21f)
            pathBuilder.C(-1.27f, -0.51f)
            pathBuilder.C(-1.04f, -0.42f)
            pathBuilder.C(-0.9f, 0.68f)
            pathBuilder.v(-0.43f, 0.32f, -0.84f, 0.56f, -1.25f, 0.73f)
            pathBuilder.C(-1.06f, 0.43f)
            pathBuilder.C(-0.16f, 1.13f)
            pathBuilder.C(-0.2f, 1.35f)
            pathBuilder.A(-1.4f)
            pathBuilder.C(-0.19f, -1.35f)
            pathBuilder.C(-0.16f, -1.13f)
            pathBuilder.C(-1.06f, -0.43f)
            pathBuilder.v(-0.43f, -0.18f, -0.83f, -0.41f, -1.23f, -0.71f)
            pathBuilder.C(-0.91f, -0.7f)
            pathBuilder.C(-1.06f, 0.43f)
            pathBuilder.C(-1.27f, 0.51f)
            pathBuilder.C(-0.7f, -1.21f)
            pathBuilder.C(1.08f, -0.84f)
            pathBuilder.C(0.89f, -0.7f)
            pathBuilder.C(-0.14f, -1.13f)
            pathBuilder.v(-0.03f, -0.31f, -0.05f, -0.54f, -0.05f, -0.74f)
            pathBuilder.G(0.02f, -0.43f, 0.05f, -0.73f)
            pathBuilder.C(0.14f, -1.13f)
            pathBuilder.C(-0.89f, -0.7f)
            pathBuilder.C(-1.08f, -0.84f)
            pathBuilder.C(0.7f, -1.21f)
            pathBuilder.C(1.27f, 0.51f)
            pathBuilder.C(1.04f, 0.42f)
            pathBuilder.C(0.9f, -0.68f)
            pathBuilder.v(0.43f, -0.32f, 0.84f, -0.56f, 1.25f, -0.73f)
            pathBuilder.C(1.06f, -0.43f)
            pathBuilder.C(0.16f, -1.13f)
            pathBuilder.C(0.2f, -1.35f)
            pathBuilder.A(1.39f)
            pathBuilder.C(0.19f, 1.35f)
            pathBuilder.C(0.16f, 1.13f)
            pathBuilder.C(1.06f, 0.43f)
            pathBuilder.v(0.43f, 0.18f, 0.83f, 0.41f, 1.23f, 0.71f)
            pathBuilder.C(0.91f, 0.7f)
            pathBuilder.C(1.06f, -0.43f)
            pathBuilder.C(1.27f, -0.51f)
            pathBuilder.C(0.7f, 1.21f)
            pathBuilder.C(-1.07f, 0.85f)
            pathBuilder.C(-0.89f, 0.7f)
            pathBuilder.C(0.14f, 1.13f)
            pathBuilder.p()
            // The third and fourth runs both start at x 12.0f and each end with p(), still on the
            // same pathBuilder.
            pathBuilder.D(12.0f, 8.0f)
            pathBuilder.v(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f)
            pathBuilder.G(1.79f, 4.0f, 4.0f, 4.0f)
            pathBuilder.G(4.0f, -1.79f, 4.0f, -4.0f)
            pathBuilder.G(-1.79f, -4.0f, -4.0f, -4.0f)
            pathBuilder.p()
            pathBuilder.D(12.0f, 14.0f)
            pathBuilder.v(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
            pathBuilder.G(0.9f, -2.0f, 2.0f, -2.0f)
            pathBuilder.G(2.0f, 0.9f, 2.0f, 2.0f)
            pathBuilder.G(-0.9f, 2.0f, -2.0f, 2.0f)
            pathBuilder.p()
            // All four runs reach d_2.c through the single list pathBuilder.b. The cast to
            // ArrayList throws if b holds another type.
            d_2.c(builder, pathBuilder.b as ArrayList<*>, fill)
            settingsIcon = builder.d()
            // The vector is cached before drawing, so an exception thrown by the Icon call below
            // still leaves the cache filled for the next call.
            CommentInputHelper.settingsIcon = settingsIcon
        }

        // The !! throws if builder.d() returned null. The size argument 20 is smaller than the 30
        // and 35 used by the bottom input icons, while r.c and the trailing 3504, 0 match the
        // clear and expand icons.
        Icon(settingsIcon!!, "设置", w0_2.h(j_2.b, 20), r.c, composer, 3504, 0)
    } else {
        (composer as m).O()
    }
}
