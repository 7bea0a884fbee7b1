/*
 * Draws the update dialog's title from R.string.found_a_new_version at 16.sp; UpdateDialogBody
 * casts this Function2 object into its title slot.
 */
package com.zalmetra.wav.frame.screen.main

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.i_2
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.m

import com.zalmetra.wav.R


internal object UpdateDialogMessage : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, int: Int) {
        // Skip recomposition when the inputs are unchanged and the composer allows it
        if ((int and 11) == 2) {
            val current = composer as m
            if (current.A()) {
                current.O()
                return
            }
        }
        // Example: int 2 passes the mask test, but if A() returns false the code still falls
        // through to here and draws the title.
        Text(stringResource(R.string.found_a_new_version, composer), null, 0L, 16.sp, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 3072, 0, 131062)
    }
}
