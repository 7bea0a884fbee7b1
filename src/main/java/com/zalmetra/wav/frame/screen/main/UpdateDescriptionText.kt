package com.zalmetra.wav.frame.screen.main

import androidx.compose.material3.a2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.n_2

import com.zalmetra.wav.room.update.UpdateEntity

import kotlinx.coroutines.e0_2

/**
 * Shows the update's description text at 14 sp.
 */
internal class UpdateDescriptionText(
    private val firstUpdate: MutableState<UpdateEntity>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // Skips when nothing changed and the composer allows skipping, so the text isn't
        // re-emitted.
        if ((flags and 0x0b == 0x02) && composer.skipping)
            composer.skipToGroupEnd()
        else {
            a2_2.b(
                firstUpdate.value.description,
                null,
                0x0L,
                e0_2.m0(14),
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
