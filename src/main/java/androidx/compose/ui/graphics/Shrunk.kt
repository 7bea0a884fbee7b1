// Shrunk names used by the compiled-form code, mapped to the real Compose UI graphics API (colours as packed Long).
package androidx.compose.ui.graphics

/**
 * The Long is taken as a Color's raw bits. Pass values made by .value.toLong().
 */
fun p0_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))

/**
 * Colours packed as Longs that round-trip through Color(toULong()).
 */
object r {
    val b: Long = Color.Black.value.toLong()
    val c: Long = Color.DarkGray.value.toLong()
    val d: Long = Color.Gray.value.toLong()
    val e: Long = Color.LightGray.value.toLong()
    val f: Long = Color.White.value.toLong()
    val g: Long = Color.Red.value.toLong()
    val i: Long = Color.Transparent.value.toLong()
}
