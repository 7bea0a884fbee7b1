/*
 * Supplies the contact-us send button's content, which is the send_button string shown as 17.sp
 * text unless the early-return branch fires.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.zalmetra.wav.R
import androidx.compose.runtime.A
import androidx.compose.runtime.O

internal val ContactUsSendButtonLambda: (RowScope, Composer, Int) -> Unit = lambda@{ _, composable, int ->
    if ((int and 0x51) == 16) {
        // Reached only when int's bits 0x01, 0x10 and 0x40 read exactly 0x10: int = 0x10
        // qualifies, but 0x11 does not. In that case the lambda ends after O() whenever A()
        // returns true.
        val composer = composable as ComposerImpl
        if (composer.A()) {
            composer.O()
            return@lambda
        }
    }
    // Every other Text argument stays null or zero.
    Text(
        stringResource(R.string.send_button, composable),
        null,
        0L,
        17.sp,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        null,
        composable,
        3072,
        0,
        131062
    )
}
