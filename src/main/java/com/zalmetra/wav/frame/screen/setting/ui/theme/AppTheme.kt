/*
 * Picks a Material 3 color scheme from the dark flag and, on request, the dynamic palette, then
 * runs the status bar effect and wraps content in MaterialTheme.
 */
package com.zalmetra.wav.frame.screen.setting.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

/**
 * 应用主题：深色/浅色配色，Android 12 起可用动态取色，并同步状态栏颜色
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // dynamicColor is ignored below API 31 (S), which the dynamic schemes need, so older
        // devices get the fixed dark or light scheme.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            if (darkTheme) dynamicDarkColorScheme(LocalContext.current) else dynamicLightColorScheme(LocalContext.current)
        darkTheme -> darkColorScheme()
        else -> lightColorScheme()
    }
    val view = LocalView.current
    // isInEditMode is true in layout previews, where the effect is skipped.
    if (!view.isInEditMode) {
        // SideEffect runs the effect after every successful composition, with that pass's scheme
        // and dark flag.
        SideEffect(ThemeStatusBarEffect(view, colorScheme, darkTheme))
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
