/*
 * Closes the edit dialog by setting the shared showingEditDialog state to false.
 */
package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.runtime.MutableState

class EditDialogCloseAction(
    private val showingEditDialog: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke(): Unit {
        showingEditDialog.value = false
    }

}
