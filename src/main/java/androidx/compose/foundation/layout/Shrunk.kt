// Shrunk names used by the compiled-form code, mapped to the real Compose foundation layout API, and the
// compiled-form call shape (explicit composer) of the column measure policy.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shrunkCall
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/**
 * Fixed Arrangement constants: a and b are horizontal Start and End, c and d are vertical Top and
 * Bottom, and e to h work on either axis.
 */
object i_2 {
    val a: Arrangement.Horizontal = Arrangement.Start
    val b: Arrangement.Horizontal = Arrangement.End
    val c: Arrangement.Vertical = Arrangement.Top
    val d: Arrangement.Vertical = Arrangement.Bottom
    val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    val h: Arrangement.HorizontalOrVertical = Arrangement.SpaceAround
}

object j_2 {
    /**
     * Spacer runs through shrunkCall, so composer must be non-null.
     */
    fun b(modifier: Modifier, composer: Composer?) = shrunkCall(composer) { Spacer(modifier) }
    fun j(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)
    /**
     * The Float and Int overloads both convert with dp, so k(m, 8) and k(m, 8f) give the same 8.dp
     * on every side.
     */
    fun k(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    fun k(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)
    fun l(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)
    /**
     * Bits 0 to 3 of default stand for start, top, end and bottom, and a set bit gives that side
     * 0.dp. Example: default = 5 sets bits 0 and 2, so only top and bottom keep their values.
     */
    fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier {
        fun side(value: Float, bit: Int) = if (default and (1 shl bit) != 0) 0.dp else value.dp
        return modifier.padding(side(start, 0), side(top, 1), side(end, 2), side(bottom, 3))
    }
}

/**
 * Gives the same policy as the two-argument columnMeasurePolicy, which the lambda resolves to; a
 * null composer throws.
 */
fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer?): MeasurePolicy =
    shrunkCall(composer) { columnMeasurePolicy(arrangement, alignment) }

object t0_2 {
    /**
     * Row counterpart: arrangement runs along the row and alignment runs across it.
     */
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer?): MeasurePolicy =
        shrunkCall(composer) { rowMeasurePolicy(arrangement, alignment) }
}

typealias u0_2 = RowScope

object w0_2 {
    /**
     * One fillMaxWidth value, made when the object is first used and shared by every reader.
     */
    val a: Modifier = Modifier.fillMaxWidth()
    fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    fun d(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)
    fun h(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    fun h(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)
    fun k(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    fun k(modifier: Modifier, width: Int): Modifier = modifier.width(width.dp)
}
