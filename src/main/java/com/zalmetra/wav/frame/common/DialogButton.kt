/*
 * Wraps a Material3 TextButton for dialog footers. enabled defaults to true, and a disabled button
 * ignores clicks.
 */
package com.zalmetra.wav.frame.common

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * 对话框底部按钮
 */
@Composable
fun DialogButton(onClick: () -> Unit, enabled: Boolean = true, content: @Composable () -> Unit) {
    TextButton(onClick = onClick, enabled = enabled) {
        content()
    }
}
