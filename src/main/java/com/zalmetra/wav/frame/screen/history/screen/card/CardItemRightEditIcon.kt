/*
 * Content lambda for the edit IconButton in CardItemRight. The vector named "Filled.Create" is
 * built from a fixed path on the first draw and kept in AppIcons.createIcon, a slot shared outside
 * this class, so every later draw reuses the stored vector. The Icon receives the edit string as
 * its description, buttonColor as its tint, and a flag computed from dirty.
 */
package com.zalmetra.wav.frame.screen.history.screen.card

import androidx.compose.material3.Icon
import android.content.Context
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m
import androidx.compose.ui.graphics.p0_2
import androidx.compose.ui.graphics.r
import androidx.compose.ui.graphics.vector.d_2
import androidx.compose.ui.j_2
import com.zalmetra.wav.R
import kotlin.jvm.internal.Lambda
import icons.AppIcons

internal class CardItemRightEditIcon(
    private val current: Context,
    private val buttonColor: Long,
    private val dirty: Int,
) : Lambda<Unit>(2), Function2<i_2, Int, Unit> {
    override fun invoke(
        p1: i_2,
        p2: Int,
    ) {
        // Draw unless the composer reports that this group can be skipped
        if (p2 and 0b1011 != 0b10 || !(p1 as m).A()) {
            // AppIcons.createIcon is read once into cached; a null there means the vector still
            // has to be built.
            AppIcons.createIcon.let {
                var cached = it
                // The icon vector is built once and then cached
                if (cached == null) {
                    val builder =
                        d_2(
                            "Filled.Create",
                            24f,
                            24f,
                            24f,
                            24f,
                            0L,
                            0,
                            false,
                            96,
                        )
                    val fill =
                        p0_2(r.b)
                    val path =
                        android.support.v4.media.session.i_2(
                            11,
                        )
                    path.D(3f, 17.25f)
                    path.I(21f)
                    path.A(3.75f)
                    path.B(17.81f, 9.94f)
                    path.C(-3.75f, -3.75f)
                    path.B(3f, 17.25f)
                    path.p()
                    path.D(20.71f, 7.04f)
                    path.v(0.39f, -0.39f, 0.39f, -1.02f, 0f, -1.41f)
                    path.C(-2.34f, -2.34f)
                    path.v(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0f)
                    path.C(-1.83f, 1.83f)
                    path.C(3.75f, 3.75f)
                    path.C(1.83f, -1.83f)
                    path.p()
                    d_2.c(
                        builder,
                        path.b,
                        fill,
                    )
                    // Writing the result back to AppIcons.createIcon means later calls find it
                    // non-null and skip the whole path build.
                    cached = builder.d()
                    AppIcons.createIcon = cached
                }
                // The flag is 0x180 OR (dirty >> 3 AND 0x1c00): dirty = 0x2400 shifts to 0x480,
                // masks to 0x400, and 0x580 is passed.
                Icon(
                    cached!!,
                    current.getString(R.string.edit),
                    w0_2.h(
                        j_2.b,
                        25,
                    ),
                    buttonColor,
                    p1,
                    0x180 or (dirty shr 3 and 0x1c00),
                    0,
                )
            }
        } else (p1 as m).O()
    }
}
