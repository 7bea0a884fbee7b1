/*
 * Draws the check mark shown in the audio dialog at 50 dp, with the finish-recording string as its
 * content description. The vector is built on first use and stored in
 * CommentInputHelper.checkIcon. Later calls find it there and reuse the same ImageVector instead
 * of rebuilding the path.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalmetra.wav.R
import common.CommentInputHelper

/**
 * Called like a function, AudioDialogCheckIcon(), through its invoke operator; the object itself
 * holds no state.
 */
internal object AudioDialogCheckIcon {
    @Composable
    operator fun invoke() {
        // 首次使用时构建勾选图标并缓存
        val checkIcon = CommentInputHelper.checkIcon ?: ImageVector.Builder(
            name = "Sharp.Check",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            addPath(
                pathData = mutableListOf<PathNode>().apply {
                    // The path is drawn in the 24 by 24 viewport. It starts at the inner corner
                    // (9, 16.17) and runs to the left arm at (4.83, 12). It steps to (3.41,
                    // 13.41), goes down to the bottom point (9, 19) and up to the right tip (21,
                    // 7). It steps back to (19.59, 5.59) and closes at the start, so the check is
                    // a filled outline rather than a stroked line.
                    add(PathNode.MoveTo(9.0f, 16.17f))
                    add(PathNode.LineTo(4.83f, 12.0f))
                    add(PathNode.RelativeLineTo(-1.42f, 1.41f))
                    add(PathNode.LineTo(9.0f, 19.0f))
                    add(PathNode.LineTo(21.0f, 7.0f))
                    add(PathNode.RelativeLineTo(-1.41f, -1.41f))
                    add(PathNode.LineTo(9.0f, 16.17f))
                    add(PathNode.Close)
                },
                pathFillType = PathFillType.NonZero,
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                trimPathStart = 0.0f,
                trimPathEnd = 1.0f,
                trimPathOffset = 0.0f
            )
        }.build().also { CommentInputHelper.checkIcon = it }
        Icon(
            imageVector = checkIcon,
            contentDescription = stringResource(id = R.string.finish_recording),
            modifier = Modifier.size(50.dp)
        )
    }
}
