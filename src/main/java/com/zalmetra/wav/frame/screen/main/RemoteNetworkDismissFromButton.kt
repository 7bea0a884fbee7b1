/*
 * Button click callback that hides the remote-network dialog. RemoteNetworkDialogContent remembers
 * one instance for each dialog state object.
 */
package com.zalmetra.wav.frame.screen.main

import androidx.compose.runtime.MutableState

internal class RemoteNetworkDismissFromButton(
    private val remoteNetworkDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        remoteNetworkDialog.value = false
    }
}
