package com.zalmetra.wav.frame.screen.main

import androidx.compose.runtime.MutableState

/**
 * HideRequestAction — hides the request dialog.
 *
 * Inputs / Outputs:
 *   - Inputs: showRequest.
 *   - Outputs: sets showRequest false.
 */
internal class HideRequestAction(private val showRequest: MutableState<Boolean>) : () -> Unit {
    /**
     * Only hides the dialog; the permission state is left unchanged.
     */
    override fun invoke() {
        showRequest.value = false
    }
}
