package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.material.l_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m
import androidx.compose.ui.graphics.r
import androidx.compose.ui.input.pointer.y_2
import com.zalmetra.wav.R
import kotlinx.coroutines.e0_2

/**
 * This draws the title of the bottom sheet in a tint from r.c at a font size of 16.
 */
val WithBottomSheetScreenLambda1: Function2<i_2, Int, Unit> = { composer: i_2, changed: Int ->
    if ((changed and 0b1011) != 2 || !(composer as m).A()) {
        // The title is read from resources on every composition, so a change of locale takes
        // effect on the next recomposition.
        val text = y_2.z(R.string.title, composer)
        val fontSize = e0_2.m0(16)
        l_2.a(
            text, null, r.c, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 3456, 0, 131058
        )
    } else {
        (composer as m).O()
    }
}
