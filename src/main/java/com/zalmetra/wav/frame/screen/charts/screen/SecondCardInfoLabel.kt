/*
 * Emits the localized reverberation time reference table text, passing zero or null for every
 * other Text argument.
 */
package com.zalmetra.wav.frame.screen.charts.screen

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer
import com.zalmetra.wav.R

internal object SecondCardInfoLabel :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // This check masks with 0xb rather than 0x51: changed 2 or 6 masks to 2 and may skip,
        // while 3 masks to 3 and always emits the text.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Text(
            stringResource(R.string.reverberation_time_reference_table, composer), null, 0L, 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
        )
    }
}
