/*
 * Draws one line of the given color and Dp thickness across the full width of the top edge, at
 * full opacity, as a DrawScope lambda.
 */
package com.zalmetra.wav.frame.screen.bottom

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class DrawUpBorderLambda(
    private val width: Dp,
    private val color: Color
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // toPx needs the density that DrawScope supplies; for example 2.dp at density 3 gives a 6
        // px stroke.
        val strokeWidth = with(drawScope) { width.toPx() }
        // Line along the top edge
        drawScope.drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(drawScope.size.width, 0f),
            strokeWidth = strokeWidth,
            alpha = 1f
        )
    }
}
