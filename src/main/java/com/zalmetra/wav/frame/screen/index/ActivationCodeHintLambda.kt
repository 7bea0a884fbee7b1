package com.zalmetra.wav.frame.screen.index

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private val ActivationCodeHintLambda: @Composable () -> Unit = {
  Text("请输入激活码")
}
