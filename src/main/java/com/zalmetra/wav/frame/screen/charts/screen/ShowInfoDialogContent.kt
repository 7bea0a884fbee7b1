/*
 * Couples the shared showingDialog state to the close button. The remember block keeps one
 * DismissDialogOnRequest across passes, and the button's label comes from CloseButtonContent with
 * the same language.
 */
package com.zalmetra.wav.frame.screen.charts.screen

import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.A
import androidx.compose.runtime.g
import androidx.compose.runtime.J
import androidx.compose.runtime.O
import androidx.compose.runtime.s
import androidx.compose.runtime.U
import androidx.compose.runtime.MutableState

import com.zalmetra.wav.frame.common.TextButtonWithIndication
import com.zalmetra.wav.model.seeting.system.LanguageSetting

/**
 * Dialog body: builds one dismiss callback per dialog state and hands it, with the close button,
 * to TextButtonWithIndication.
 */
internal class ShowInfoDialogContent(
    private val showingDialog: MutableState<Boolean>,
    private val dirty: Int,
    private val language: LanguageSetting,
) : (Composer, Int) -> Unit {
    /**
     * The suppression covers the cast of the remembered slot value, typed Any?, to () -> Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composable: Composer, i: Int) {
        val composerImpl = composable as ComposerImpl
        // Skip when nothing changed since the last composition.
        if ((i and 0xb) == 2) {
            if (composerImpl.A()) {
                composerImpl.O()
                return
            }
        }
        // Remembered dismiss callback, recreated when the dialog state changes.
        composerImpl.U(1157296644)
        val changed = composerImpl.g(showingDialog)
        var onDismiss: Any? = composerImpl.J()
        // Composer.Empty marks a slot with nothing stored yet, so the first pass always builds the
        // callback. Later passes reuse the stored one unless changed is true.
        if (changed || onDismiss == Composer.Empty) {
            onDismiss = DismissDialogOnRequest(showingDialog)
            composerImpl.updateRememberedValue(onDismiss)
        }
        composerImpl.s(false)
        // composableLambda wraps CloseButtonContent under key -1136744383 with tracking on. The
        // key must stay stable across passes so the label is matched to its earlier composition.
        TextButtonWithIndication(
            onDismiss as () -> Unit,
            null,
            false,
            0.0f,
            composableLambda(composerImpl, -1136744383, true, CloseButtonContent(language)),
            composerImpl,
            24576,
            14,
        )
    }
}
