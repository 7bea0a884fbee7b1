/*
 * Composable body for the notice dialog's message. It shows the current value of the shared
 * contents state as 16 sp Text, reading contents.value again on every run that is not skipped.
 */
package com.zalmetra.wav.frame.screen.main

import androidx.compose.material3.Text
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.m
import androidx.compose.ui.text.font.n_2

internal class InformDialogContentText(
    private val contents: MutableState<String?>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skip when the composer reports nothing has changed.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as m
            if (composerImpl.A()) {
                composerImpl.O()
                return
            }
        }
        // A null contents value is shown as an empty string.
        val value = contents.value.orEmpty()
        val fontSize = 16.sp
        // Only the text, the font size and the sixth argument n_2.b are set. The other positional
        // arguments are left as null, zero or false.
        Text(
            value, null, 0L, fontSize, null, n_2.b, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 199680, 0, 131030,
        )
    }
}
