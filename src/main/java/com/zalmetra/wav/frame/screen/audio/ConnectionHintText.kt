/*
 * Composable lambda that shows one hint line asking the user to keep the internet connection
 * alive, choosing between two string resources by timeExceed. Because timeExceed.value is read
 * during composition, a change to that state swaps the wording on the next pass.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.s
import androidx.compose.runtime.U
import androidx.compose.ui.text.font.n_2

import com.zalmetra.wav.R


internal class ConnectionHintText (
    private val timeExceed: MutableState<Boolean>,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0b1011) != 0b0010 || !(composer as ComposerImpl).A()) {
            val text: String
            val currentComposer = composer as ComposerImpl
            if (timeExceed.value) {
                currentComposer.U(-628029826)
                text = stringResource(R.string.please_keep_your_internet_connection_alive_after_4_minutes, currentComposer)
            } else {
                currentComposer.U(-628029710)
                text = stringResource(R.string.please_keep_your_internet_connection_alive, currentComposer)
            }
            currentComposer.s(false)
            // Both branches lead to this one Text call at 17.sp with n_2.f as its font argument,
            // so only the wording differs between the two states.
            Text(text, null, 0L, 17.sp, null, n_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030)
        } else {
            (composer as ComposerImpl).O()
        }
    }
}
