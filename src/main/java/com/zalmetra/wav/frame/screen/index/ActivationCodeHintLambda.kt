/*
 * Composable slot content that renders the fixed hint text for activation-code input.
 */
package com.zalmetra.wav.frame.screen.index

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ActivationCodeHintLambda: @Composable () -> Unit = {
  Text("请输入激活码")
}
