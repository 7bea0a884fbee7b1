/*
 * Callback that only sets confirmStatus to false and touches no other state.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.runtime.MutableState

internal class ResetConfirmStatus (
    private val confirmStatus: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        confirmStatus.value = false
    }
}
