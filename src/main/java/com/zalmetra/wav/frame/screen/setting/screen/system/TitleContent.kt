/*
 * Draws the top bar title as Text at 20.sp. Bits of the parent's dirty flags are reused to build
 * Text's flag argument.
 */
package com.zalmetra.wav.frame.screen.setting.screen.system

import androidx.compose.material3.Text
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m

import androidx.compose.runtime.A
import androidx.compose.runtime.O

internal class TitleContent(
    private val title: String,
    private val dirty: Int,
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, changed: Int) {
        // Text is called unless changed masked with 0xb is 2 and A() returns true; then only O()
        // runs.
        if ((changed and 0x0000000b) != 2 || !(composer as m).A())
            // Bits 4–6 of dirty shift down to bits 1–3 and 0xc00 is added. For example, dirty 16
            // gives 2, so Text receives 0xc02.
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
                ((dirty shr 3) and 14) or 0x00000c00,
                0,
                131062
            )
        else (composer as m).O()
    }
}
