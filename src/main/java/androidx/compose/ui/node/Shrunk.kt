// Shrunk names used by the compiled-form code, mapped to the real Compose UI node API.
package androidx.compose.ui.node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Setters that a new layout node receives when it is created or updated.
 */
internal object f_2 {
    val b: () -> ComposeUiNode = ComposeUiNode.Constructor
    val d: ComposeUiNode.(CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals
    val e: ComposeUiNode.(MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy
    val f: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
}
