/*
 * Stores theme flags and composable content so that invoking the object inside composition renders
 * that content through AppTheme with the stored darkTheme and dynamicColor values.
 */
package com.zalmetra.wav.ui.theme

import androidx.compose.runtime.Composable
import com.zalmetra.wav.frame.screen.setting.ui.theme.AppTheme

internal class ReverbMeterThemeContent(
    private val darkTheme: Boolean,
    private val dynamicColor: Boolean,
    private val content: @Composable () -> Unit
) {

    @Composable
    operator fun invoke() {
        AppTheme(
            darkTheme,
            dynamicColor,
            content
        )
    }
}
