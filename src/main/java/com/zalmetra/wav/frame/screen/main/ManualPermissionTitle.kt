/*
 * Draws the manual-permission dialog's title from R.string.manual_permission_title at 18.sp;
 * FloatingRadioBeginScreenBody casts it into the title slot of the settings dialog.
 */
package com.zalmetra.wav.frame.screen.main

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m
import androidx.compose.runtime.A
import androidx.compose.runtime.O

import com.zalmetra.wav.R


internal object ManualPermissionTitle : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, int: Int) {
        // Skip recomposition when the inputs are unchanged and the composer allows it
        if ((int and 11) == 2) {
            val current = composer as m
            if (current.A()) {
                current.O()
                return
            }
        }
        // int 2 and int 6 both give 2 after and 11, so either may skip. int 3 gives 3, so the text
        // is always drawn.
        Text(stringResource(R.string.manual_permission_title, composer), null, 0L, 18.sp, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 3072, 0, 131062)
    }
}
