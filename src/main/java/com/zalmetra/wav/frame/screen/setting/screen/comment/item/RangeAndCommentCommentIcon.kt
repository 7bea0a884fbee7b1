/*
 * Provides the 25 dp outlined comment icon used as the content of the reply button in the comment
 * action row.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Comment
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Color.Unspecified applies no tint, so the vector keeps its own colours.
 */
internal val RangeAndCommentCommentIcon: @Composable () -> Unit = {
    Icon(
        Icons.Outlined.Comment,
        "Comment",
        Modifier.size(25.dp),
        tint = Color.Unspecified,
    )
}
