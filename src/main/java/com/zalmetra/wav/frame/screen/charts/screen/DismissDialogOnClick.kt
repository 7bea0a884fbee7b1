/*
 * Click handler that hides the dialog by writing false into the shared showingDialog state.
 */
package com.zalmetra.wav.frame.screen.charts.screen

import androidx.compose.runtime.MutableState

internal class DismissDialogOnClick(
    private val showingDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke(): Unit = run { showingDialog.value = false }
}
