/*
 * Content lambda for the delete IconButton in CardItemRight. On the first draw it builds a vector
 * named "Filled.Delete" from a fixed path and stores it in CommentInputHelper.deleteIcon, a slot
 * outside this class, so later draws by any instance reuse it. The Icon gets the delete string as
 * its description, buttonColor as its tint, and a flag value derived from dirty.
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
import common.CommentInputHelper

internal class CardItemRightDeleteIcon(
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
            // The shared slot is read once into cached; null means no vector has been built yet.
            CommentInputHelper.deleteIcon.let {
                var cached = it
                // The icon vector is built once and then cached
                if (cached == null) {
                    val builder =
                        d_2(
                            "Filled.Delete",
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
                    path.D(6f, 19f)
                    path.v(0f, 1.1f, 0.9f, 2f, 2f, 2f)
                    path.A(8f)
                    path.v(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                    path.I(7f)
                    path.z(6f)
                    path.J(12f)
                    path.p()
                    path.D(19f, 4f)
                    path.A(-3.5f)
                    path.C(-1f, -1f)
                    path.A(-5f)
                    path.C(-1f, 1f)
                    path.z(5f)
                    path.J(2f)
                    path.A(14f)
                    path.I(4f)
                    path.p()
                    d_2.c(
                        builder,
                        path.b,
                        fill,
                    )
                    // Storing the built vector in CommentInputHelper.deleteIcon lets every later
                    // call skip the build.
                    cached = builder.d()
                    CommentInputHelper.deleteIcon = cached
                }
                // The flag is 0x180 OR (dirty shifted right by 3, masked with 0x1c00): dirty =
                // 0x4000 gives 0x800, so 0x980 is passed.
                Icon(
                    cached!!,
                    current.getString(R.string.delete),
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
