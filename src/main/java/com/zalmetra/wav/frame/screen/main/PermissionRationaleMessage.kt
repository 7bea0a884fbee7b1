/*
 * Draws the body text of the permission rationale dialog from
 * R.string.permission_rationale_message at 17.sp. FloatingRadioBeginScreenBody uses it while
 * showRequest and the rationale flag are both set.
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


internal object PermissionRationaleMessage : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, int: Int) {
        // Skip recomposition when the inputs are unchanged and the composer allows it
        if ((int and 11) == 2) {
            val current = composer as m
            if (current.A()) {
                current.O()
                return
            }
        }
        // Example: int 10 gives 10 and 11 = 10, not 2, so the mask test fails and this text is
        // emitted without calling A().
        Text(stringResource(R.string.permission_rationale_message, composer), null, 0L, 17.sp, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
    }
}
