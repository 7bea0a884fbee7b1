/*
 * Provides the 25 dp outlined delete icon that the action row shows on comments with a matching
 * clientId.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * With tint Color.Unspecified, no colour filter is applied over the vector.
 */
internal val RangeAndCommentDeleteIcon: @Composable () -> Unit = {
    Icon(
        Icons.Outlined.Delete,
        "Delete",
        Modifier.size(25.dp),
        tint = Color.Unspecified,
    )
}
