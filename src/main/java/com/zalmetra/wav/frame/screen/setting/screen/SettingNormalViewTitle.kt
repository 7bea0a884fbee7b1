package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * Set title
 */
val settingNormalViewTitle: @Composable (title: String) -> Unit = { title ->
    Text(
        title,
        fontSize = 20.sp,
    )
}
