// Shrunk names used by the compiled-form code, mapped to the real Compose UI font API.
package androidx.compose.ui.text.font

val FontWeight.Companion.d: FontWeight get() = n_2.d

object g_2 {
    val a: FontFamily = FontFamily.Default
}

object n_2 {
    val b: FontWeight = FontWeight.Bold
    val d: FontWeight = FontWeight.Normal
    val e: FontWeight = FontWeight.Medium
    val f: FontWeight = FontWeight.SemiBold
}
