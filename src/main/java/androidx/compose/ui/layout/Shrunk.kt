// Shrunk names used by the compiled-form code, mapped to the real Compose UI layout API.
package androidx.compose.ui.layout

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

object o_2 {
    /**
     * Throws ClassCastException if the materializer is not a ComposableLambda.
     */
    fun k(modifier: Modifier): ComposableLambda = materializerOfWithCompositionLocalInjection(modifier) as ComposableLambda
}
