/*
 * Click handler that only sets the captured showingDialog state to true; calling it again leaves
 * the value true.
 */
package com.zalmetra.wav.frame.screen.charts.screen

import androidx.compose.runtime.MutableState

internal class MixTableDialogOpener(
    private val showingDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openDialog()
    }

    private fun openDialog() {
        showingDialog.value = true
    }
}
