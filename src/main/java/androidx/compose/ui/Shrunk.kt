// Shrunk names used by the compiled-form code, mapped to the real Compose UI API.
package androidx.compose.ui

object j_2 {
    /**
     * The empty Modifier, the start of every modifier chain.
     */
    val b: Modifier = Modifier
}
