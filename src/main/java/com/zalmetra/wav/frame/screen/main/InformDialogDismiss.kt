/*
 * Dismiss callback for the notice dialog. It only hides the dialog and leaves the notice's read
 * flag in the database unchanged.
 */
package com.zalmetra.wav.frame.screen.main

import androidx.compose.runtime.MutableState

internal class InformDialogDismiss(
    private val informDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        informDialog.value = false
    }
}
