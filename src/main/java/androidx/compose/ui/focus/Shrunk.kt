// Shrunk names used by the compiled-form code, mapped to the real Compose UI focus API.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

fun FocusRequester.a() = requestFocus()

object a_2 {
    fun d(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)
}
