/*
 * Composable lambda that draws the update's description text at 14.sp and skips itself when the
 * composer reports nothing to redo.
 */
package com.zalmetra.wav.frame.screen.main

import androidx.compose.material3.Text
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.n_2

import com.zalmetra.wav.room.update.UpdateEntity


internal class UpdateDescriptionText(
    private val firstUpdate: MutableState<UpdateEntity>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // Skips only when the flags masked by 0x0b equal 0x02 and the composer is skipping. For
        // example, flags 0x02 may skip, while 0x03 masks to 0x03 and always draws.
        if ((flags and 0x0b == 0x02) && composer.skipping)
            composer.skipToGroupEnd()
        else {
            // Arguments are positional, so they must follow the parameter order of this Text
            // overload.
            Text(
                firstUpdate.value.description,
                null,
                0x0L,
                14.sp,
                null,
                n_2.b,
                null,
                0x0L,
                null,
                null,
                0x0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0x30c00,
                0,
                0x1ffd6,
            )
        }
    }
}
