/*
 * Draws the body text of the server-unconnected dialog from
 * R.string.please_contact_the_administrator at 16.sp; RemoteNetworkInfoBody places it in the text
 * slot.
 */
package com.zalmetra.wav.frame.screen.main

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.i_2
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.m
import androidx.compose.ui.text.font.n_2

import com.zalmetra.wav.R


internal object RemoteNetworkInfoMessage : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, int: Int) {
        // Skip recomposition when the inputs are unchanged and the composer allows it
        if ((int and 11) == 2) {
            val current = composer as m
            if (current.A()) {
                current.O()
                return
            }
        }
        // This is the one dialog text here that fills the sixth Text argument, with n_2.b, and its
        // trailing integers, 199680 and 131030, differ from those of its sibling texts.
        Text(stringResource(R.string.please_contact_the_administrator, composer), null, 0L, 16.sp, null, n_2.b, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030)
    }
}
