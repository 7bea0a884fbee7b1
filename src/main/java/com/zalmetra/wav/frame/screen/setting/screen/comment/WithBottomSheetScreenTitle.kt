/*
 * Draws the localized title text at 16 sp, with a color value r.c. Drawing is skipped according to
 * the changed mask and the composer's A() check.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m
import androidx.compose.ui.graphics.r
import com.zalmetra.wav.R

/**
 * Same guard as the other label lambdas: when changed and 0b1011 equals 2 and A() returns true,
 * O() runs instead.
 */
val WithBottomSheetScreenTitle: Function2<i_2, Int, Unit> = { composer: i_2, changed: Int ->
    if ((changed and 0b1011) != 2 || !(composer as m).A()) {
        // The string is resolved through the composer on each draw, so it follows the current
        // locale's resources.
        val text = stringResource(R.string.title, composer)
        val fontSize = 16.sp
        Text(
            text, null, r.c, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 3456, 0, 131058
        )
    } else {
        (composer as m).O()
    }
}
