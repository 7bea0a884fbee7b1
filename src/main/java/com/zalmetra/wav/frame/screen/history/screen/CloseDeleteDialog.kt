/*
 * Writes false into the shared showDeleteDialog state each time it is invoked, closing the delete
 * dialog.
 */
package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Lambda

internal class CloseDeleteDialog(private val showDeleteDialog: MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        showDeleteDialog.value = false
    }
}
