/*
 * Draws the star icon for one comment as a composable lambda. Its tint depends on whether the item
 * is currently ranged. The vector is built on the first call that gets past the skip check and is
 * stored in AppIcons.outlinedGrade. Later calls reuse it. The skip check runs first, so when
 * nothing has changed no vector is built and nothing is drawn.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import androidx.compose.foundation.layout.w0_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.zalmetra.wav.model.seeting.comment.CommentItem
import icons.AppIcons

class GradeIcon(val item: CommentItem) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // When the changed flags report no relevant change and the composer allows skipping, the
        // group is skipped and the previous output stays on screen.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        // The vector is built once and cached for all later compositions
        val icon = AppIcons.outlinedGrade ?: ImageVector.Builder(
            name = "Outlined.Grade",
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The fill is black, but Icon tints the drawing, so this colour does not appear on
            // screen. The path holds two star-shaped subpaths in the 24-unit viewport. This first
            // one starts at (12, 7.13) and traces the inner edge.
            path(fill = SolidColor(Color.Black)) {
                moveTo(12f, 7.13f)
                lineToRelative(0.97f, 2.29f)
                lineToRelative(0.47f, 1.11f)
                lineToRelative(1.2f, 0.1f)
                lineToRelative(2.47f, 0.21f)
                lineToRelative(-1.88f, 1.63f)
                lineToRelative(-0.91f, 0.79f)
                lineToRelative(0.27f, 1.18f)
                lineToRelative(0.56f, 2.41f)
                lineToRelative(-2.12f, -1.28f)
                lineToRelative(-1.03f, -0.64f)
                lineToRelative(-1.03f, 0.62f)
                lineToRelative(-2.12f, 1.28f)
                lineToRelative(0.56f, -2.41f)
                lineToRelative(0.27f, -1.18f)
                lineToRelative(-0.91f, -0.79f)
                lineToRelative(-1.88f, -1.63f)
                lineToRelative(2.47f, -0.21f)
                lineToRelative(1.2f, -0.1f)
                lineToRelative(0.47f, -1.11f)
                lineToRelative(0.97f, -2.27f)
                // Starts the second subpath, the outer edge of the star from (12, 2). close() at
                // the end closes only this subpath.
                moveTo(12f, 2f)
                lineTo(9.19f, 8.63f)
                lineTo(2f, 9.24f)
                lineToRelative(5.46f, 4.73f)
                lineTo(5.82f, 21f)
                lineTo(12f, 17.27f)
                lineTo(18.18f, 21f)
                lineToRelative(-1.64f, -7.03f)
                lineTo(22f, 9.24f)
                lineToRelative(-7.19f, -0.61f)
                lineTo(12f, 2f)
                close()
            }
        }.build().also { AppIcons.outlinedGrade = it }

        // The tint is red while item.isRanged is true and dark gray otherwise. IncrementRangeTimes
        // sets isRanged and DecrementRangeTimes clears it.
        Icon(
            icon,
            "Range",
            w0_2.h(Modifier, 25),
            if (item.isRanged) Color.Red else Color.DarkGray,
            p1,
            432,
            0
        )
    }

}
