/*
 * Callable that paints the hosting activity's status bar in the scheme's primary colour and sets
 * light status-bar appearance equal to darkTheme.
 */
package com.zalmetra.wav.ui.theme

import android.app.Activity
import android.view.View

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

internal class StatusBarSetup(
    private val view: View,
    private val colorScheme: ColorScheme,
    private val darkTheme: Boolean
) : () -> Unit {

    override fun invoke() {
        // The cast throws ClassCastException when the view's context is not itself an Activity.
        val window = (view.context as Activity).window
        window.statusBarColor = colorScheme.primary.toArgb()
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkTheme
    }
}
