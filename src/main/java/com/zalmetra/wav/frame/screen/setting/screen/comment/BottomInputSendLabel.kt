/*
 * Supplies the send button's label as a lambda that ignores its first argument and shows
 * R.string.send at 16sp through the passed composer.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.foundation.layout.u0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m
import androidx.compose.ui.j_2
import com.zalmetra.wav.R

/**
 * 发送按钮的内容
 */
val BottomInputSendLabel: Function3<u0_2, i_2, Int, Unit> = { _: u0_2, composer: i_2, changed: Int ->
    if ((changed and 0b01010001) != 16 || !(composer as m).A()) {
        // This runs unless (changed and 0b01010001) equals 16 and A() returns true, a different
        // mask and target from the icon lambdas. The string is looked up on every run, so it
        // follows the current locale.
        val text = stringResource(R.string.send, composer)
        val fontSize = 16.sp
        Text(
            text, w0_2.d(j_2.b, 25), 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 3120, 0, 131060
        )
    } else {
        (composer as m).O()
    }
}
