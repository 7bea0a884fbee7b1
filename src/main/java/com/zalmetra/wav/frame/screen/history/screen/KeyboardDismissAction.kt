/*
 * Keyboard action that ends text entry: it drops focus from the focused field and then hides the
 * software keyboard.
 */
package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalComposeUiApi::class)
internal class KeyboardDismissAction(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?
) : Lambda<Unit>(1), (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        this.focusManager.clearFocus()
        // The controller may be null, in which case only focus is cleared.
        this.keyboardController?.hide()
    }
}
