/*
 * Renders the notification dialog's confirm label from R.string.I_have_known_it as a Function3
 * object whose first parameter is not read; MainScreenContent.dialogContent exposes it as a
 * RowScope content lambda.
 */
package com.zalmetra.wav.frame.screen.main

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.u0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.m

import com.zalmetra.wav.R

internal object InformDialogConfirmLabel : Function3<u0_2, i_2, Int, Unit> {
    override fun invoke(scope: u0_2, composer: i_2, changed: Int) {
        // Skip recomposition when the inputs are unchanged and the composer allows it
        if ((changed and 81) == 16) {
            // The cast throws if the composer is some other i_2 type.
            val current = composer as m
            if (current.A()) {
                current.O()
                return
            }
        }
        // Reached when the mask test fails, as with changed 0, since 0 and 81 is 0, not 16; also
        // reached when A() returns false.
        Text(stringResource(R.string.I_have_known_it, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070)
    }
}
