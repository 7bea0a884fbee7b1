/*
 * Composable body for the remote-network dialog's button. It draws a TextButtonWithIndication
 * labelled by RemoteNetworkReconnectLabel, and a click sets remoteNetworkDialog to false. The
 * click callback is kept in the composition's remembered slot and keyed on the dialog state
 * object. Recompositions therefore reuse one callback until a different state object arrives. The
 * language setting reaches only the label.
 */
package com.zalmetra.wav.frame.screen.main

import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.A
import androidx.compose.runtime.J
import androidx.compose.runtime.O
import androidx.compose.runtime.U
import androidx.compose.runtime.g
import androidx.compose.runtime.s
import androidx.compose.runtime.m
import com.zalmetra.wav.frame.common.TextButtonWithIndication
import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class RemoteNetworkDialogContent(
    private val remoteNetworkDialog: MutableState<Boolean>,
    private val dirty: Int,
    private val language: LanguageSetting,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skip when the composer reports nothing has changed.
        if ((changed and 0xb) == 2) {
            val skipComposer = composer as m
            if (skipComposer.A()) {
                skipComposer.O()
                return
            }
        }
        val dialogState = remoteNetworkDialog
        val composerImpl = composer as m
        // Remembers the dismiss callback, recreated only when the dialog state changes.
        composerImpl.U(1157296644)
        val stateChanged = composerImpl.g(dialogState)
        var dismiss: Any? = composerImpl.J()
        // On the first composition the slot holds Composer.Empty, so a callback is created then.
        // On later runs a callback is created only when the state comparison reports a change.
        if (stateChanged || dismiss == Composer.Empty) {
            dismiss = RemoteNetworkDismissFromButton(dialogState)
            composerImpl.updateRememberedValue(dismiss)
        }
        composerImpl.s(false)
        // The remembered slot is typed Any?, so it is cast back to Function0. This code writes
        // only a RemoteNetworkDismissFromButton into that slot. The label is wrapped with
        // composableLambda under a fixed key.
        @Suppress("UNCHECKED_CAST")
        TextButtonWithIndication(
            dismiss as Function0<Unit>, null, false, 0.0f,
            composableLambda(composerImpl, -1480358071, true, RemoteNetworkReconnectLabel(language)),
            composerImpl, 24576, 14,
        )
    }
}
