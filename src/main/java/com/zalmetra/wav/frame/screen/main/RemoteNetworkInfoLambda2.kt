package com.zalmetra.wav.frame.screen.main

import androidx.compose.material3.a2_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.m
import androidx.compose.ui.input.pointer.y_2
import androidx.compose.ui.text.font.n_2

import com.zalmetra.wav.R

import kotlinx.coroutines.e0_2

/**
 * Renders the contact-administrator text at size 16 with a font weight from n_2, unlike the other
 * texts here.
 */
internal object RemoteNetworkInfoLambda2 : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, int: Int) {
        // Skip recomposition when the inputs are unchanged and the composer allows it
        if ((int and 11) == 2) {
            val current = composer as m
            if (current.A()) {
                current.O()
                return
            }
        }
        // With both size and weight explicit, the flag becomes 199680 and the mask 131030; adding
        // or removing either changes both numbers.
        a2_2.b(y_2.z(R.string.please_contact_the_administrator, composer), null, 0L, e0_2.m0(16), null, n_2.b, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030)
    }
}
