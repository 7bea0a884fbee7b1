// Shrunk names used by the compiled-form code, mapped to the real Compose UI font API.
package androidx.compose.ui.text.font

/**
 * Named weights: Normal is 400, Medium 500, SemiBold 600 and Bold 700.
 */
object n_2 {
    val b: FontWeight = FontWeight.Bold
    val d: FontWeight = FontWeight.Normal
    val e: FontWeight = FontWeight.Medium
    val f: FontWeight = FontWeight.SemiBold
}
