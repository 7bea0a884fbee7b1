package com.zalmetra.wav.frame.screen.main

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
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
        if (stateChanged || dismiss == androidx.compose.foundation.gestures.c_2.b) {
            dismiss = RemoteNetworkDismissFromButton(dialogState)
            composerImpl.h0(dismiss)
        }
        composerImpl.s(false)
        @Suppress("UNCHECKED_CAST")
        TextButtonWithIndication(
            dismiss as Function0<Unit>, null, false, 0.0f,
            androidx.compose.foundation.text.e_2.L(
                composerImpl, -1480358071,
                RemoteNetworkReconnectLabel(language),
            ),
            composerImpl, 24576, 14,
        )
    }
}
