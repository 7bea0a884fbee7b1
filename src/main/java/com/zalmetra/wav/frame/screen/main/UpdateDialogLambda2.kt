package com.zalmetra.wav.frame.screen.main

import androidx.compose.foundation.layout.u0_2
import androidx.compose.material3.a2_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.m
import androidx.compose.ui.input.pointer.y_2

import com.zalmetra.wav.R

import kotlinx.coroutines.e0_2

/**
 * Scope-receiver slot, hence the 81/16 skip check; renders the update-now button label at the
 * small size 13.
 */
internal object UpdateDialogLambda2 : Function3<u0_2, i_2, Int, Unit> {
    override fun invoke(scope: u0_2, composer: i_2, changed: Int) {
        // Skip recomposition when the inputs are unchanged and the composer allows it
        if ((changed and 81) == 16) {
            val current = composer as m
            if (current.A()) {
                current.O()
                return
            }
        }
        // Size 13 is the only explicit argument, shown by flag 3072 and mask 131062.
        a2_2.b(y_2.z(R.string.update_immediately, composer), null, 0L, e0_2.m0(13), null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 3072, 0, 131062)
    }
}
