/*
 * Closes the dialog on a dismiss request by writing false into showingDialog.
 * ShowInfoDialogContent remembers one instance of it.
 */
package com.zalmetra.wav.frame.screen.charts.screen

import androidx.compose.runtime.MutableState

internal class DismissDialogOnRequest(
    private val showingDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke(): Unit = run { showingDialog.value = false }
}
