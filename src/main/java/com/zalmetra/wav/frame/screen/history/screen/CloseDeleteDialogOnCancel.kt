/*
 * Closes the delete dialog when the cancel action runs, by setting the shared showDeleteDialog
 * state to false.
 */
package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Lambda

internal class CloseDeleteDialogOnCancel(private val showDeleteDialog: MutableState<Boolean>) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        showDeleteDialog.value = false
    }
}
