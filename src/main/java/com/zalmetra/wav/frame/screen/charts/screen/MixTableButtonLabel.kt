/*
 * Emits the mix table button's label, the localized reverberation time reference table string at
 * 17 sp, unless the skip check lets the composer keep its previous output.
 */
package com.zalmetra.wav.frame.screen.charts.screen

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.n_2
import com.zalmetra.wav.R

/**
 * The object holds no state and reads only its composer, so one instance is shared by every
 * caller.
 */
internal object MixTableButtonLabel : (RowScope, Composer, Int) -> Unit {
    override fun invoke(button: RowScope, composer: Composer, changed: Int) {
        // For example, changed 16 masks to 16 and may skip, while 17 masks to 17 and always emits.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Text(
            stringResource(R.string.reverberation_time_reference_table, composer), null, 0L, 17.sp, null, n_2.f, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030
        )
    }
}
