/*
 * Dismiss callback that hides the edit dialog by clearing the shared showingEditDialog state.
 */
package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.runtime.MutableState

class EditDialogDismiss(
    private val showingEditDialog: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke(): Unit {
        showingEditDialog.value = false
    }

}
