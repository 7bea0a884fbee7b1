/*
 * A () -> Unit callback that hides the dialog by setting waitExceedStatus to false.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.runtime.MutableState

class WaitForResultDismiss(
    private val waitExceedStatus: MutableState<Boolean>,
): Function0<Unit> {
    override operator fun invoke() {
        waitExceedStatus.value = false
    }
}
