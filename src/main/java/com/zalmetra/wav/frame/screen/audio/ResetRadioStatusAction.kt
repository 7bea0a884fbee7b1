/*
 * Clears the shared radioStatus flag by setting its value to false each time it is invoked.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.runtime.i1_2

import kotlin.jvm.internal.Lambda

internal class ResetRadioStatusAction(
    val radioStatus: i1_2<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        radioStatus.value = false
    }

}
