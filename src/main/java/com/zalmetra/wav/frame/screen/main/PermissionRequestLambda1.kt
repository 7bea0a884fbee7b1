package com.zalmetra.wav.frame.screen.main

import androidx.compose.material3.a2_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.ui.input.pointer.y_2

import com.zalmetra.wav.R

import kotlinx.coroutines.e0_2

/**
 * Renders the permission rationale title at size 18, matching the other dialog titles in this
 * package.
 */
internal object PermissionRequestLambda1 : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, int: Int) {
        // Skip recomposition when the inputs are unchanged and the composer allows it
        if ((int and 11) == 2) {
            val current = composer as m
            if (current.A()) {
                current.O()
                return
            }
        }
        // Passing a non-default size requires both flag 3072 and mask 131062; changing one without
        // the other breaks defaults.
        a2_2.b(y_2.z(R.string.permission_rationale, composer), null, 0L, e0_2.m0(18), null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 3072, 0, 131062)
    }
}
