/*
 * Draws the bar title as Text at 20.sp, leaving most styling arguments null or zero, and takes its
 * flag bits from the dirty value that CommentScreenFrameBar passes in.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.material3.Text
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m
import kotlin.jvm.internal.Lambda

// Title slot: shows the title text at size 20.
internal class CommentScreenFrameBarTitle(
    private val title: String,
    private val dirty: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x0000000B) != 2 || !(composer as m).A()) {
            // The first flag word moves bits 4 to 6 of dirty down to bits 1 to 3 and adds 0xC00.
            // For dirty 0x30 that gives 0x6 or 0xC00, which is 0xC06.
            Text(
                title,
                null,
                0L,
                20.sp,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                ((dirty shr 3) and 0x000000E) or 0x00000C00,
                0,
                0x0001FFF6
            )
        } else {
            (composer as m).O()
        }
    }
}
