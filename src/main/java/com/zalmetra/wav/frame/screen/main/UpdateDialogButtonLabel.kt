/*
 * Renders the update button's label from R.string.update_immediately at 13.sp as a Function3
 * object whose scope parameter is not read; ButtonGroupBody casts it to RowScope content.
 */
package com.zalmetra.wav.frame.screen.main

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.u0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.m

import com.zalmetra.wav.R


internal object UpdateDialogButtonLabel : Function3<u0_2, i_2, Int, Unit> {
    override fun invoke(scope: u0_2, composer: i_2, changed: Int) {
        // Skip recomposition when the inputs are unchanged and the composer allows it
        if ((changed and 81) == 16) {
            // Example: changed 16 gives 16 and 81 = 16 and may skip, while changed 17 gives 17 and
            // always reaches Text.
            val current = composer as m
            if (current.A()) {
                current.O()
                return
            }
        }
        Text(stringResource(R.string.update_immediately, composer), null, 0L, 13.sp, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 3072, 0, 131062)
    }
}
