/*
 * A no-argument callable that, when invoked, sets the host activity's status bar colour and icon
 * style from the stored view, scheme and dark flag.
 */
package com.zalmetra.wav.frame.screen.setting.ui.theme

import android.app.Activity
import android.view.View
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

/**
 * 将状态栏设为主题主色，并按 darkTheme 设置状态栏图标外观
 */
internal class ThemeStatusBarEffect(
    private val view: View, private val colorScheme: ColorScheme, private val darkTheme: Boolean
) : (() -> Unit) {
    override fun invoke() {
        // The cast requires the view's context to be an Activity; any other context throws
        // ClassCastException.
        val context = view.context as Activity
        val window = context.window
        window.statusBarColor = colorScheme.primary.toArgb()
        // The flag is set to darkTheme itself, so a dark theme turns light-status-bar appearance
        // on.
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkTheme
    }
}
