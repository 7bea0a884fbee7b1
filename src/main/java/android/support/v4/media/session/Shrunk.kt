// Shrunk name used by the compiled-form code for the Compose UI vector PathBuilder (merged into this package by the shrinker).
package android.support.v4.media.session

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * Wraps one PathBuilder and forwards each short-named method to one builder call, so path commands
 * are appended in the order the methods are called. The constructor's Int argument is ignored.
 */
class i_2(@Suppress("UNUSED_PARAMETER") classId: Int) {
    private val path = PathBuilder()

    /**
     * The cast to ArrayList works only while PathBuilder backs its node list with an ArrayList;
     * otherwise reading b throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    val b: ArrayList<PathNode> get() = path.nodes as ArrayList<PathNode>

    fun A(dx: Float) = path.horizontalLineToRelative(dx)
    fun B(x: Float, y: Float) = path.lineTo(x, y)
    fun C(dx: Float, dy: Float) = path.lineToRelative(dx, dy)
    fun D(x: Float, y: Float) = path.moveTo(x, y)
    fun G(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    fun I(y: Float) = path.verticalLineTo(y)
    fun J(dy: Float) = path.verticalLineToRelative(dy)
    fun p() = path.close()
    fun u(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = path.curveTo(x1, y1, x2, y2, x3, y3)
    fun v(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun z(x: Float) = path.horizontalLineTo(x)
}
