// Shrunk names used by the compiled-form code, mapped to the real Compose UI vector API.
package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Starts an ImageVector.Builder at construction. Bits 5, 6 and 7 of default (32, 64, 128) replace
 * the tint colour, blend mode and autoMirror with Unspecified, SrcIn and false. Paths are added
 * through c, and d builds the image.
 */
class d_2(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, default: Int,
) {
    private val builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (default and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        if (default and 64 != 0) BlendMode.SrcIn else BlendMode(tintBlendMode),
        if (default and 128 != 0) false else autoMirror,
    )

    fun d(): ImageVector = builder.build()

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun c(builder: d_2, pathData: List<*>, fill: Brush): d_2 {
            builder.builder.addPath(pathData as List<PathNode>, fill = fill)
            return builder
        }
    }
}
