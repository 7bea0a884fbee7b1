package com.zalmetra.wav.frame.screen.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.compose.runtime.MutableState

/**
 * OpenAppSettingsAction — open system settings for this app.
 *
 * Usage:
 *   OpenAppSettingsAction(showRequest, current)
 *
 * Inputs:
 *   - showRequest to hide dialog when settings open
 *   - current context
 *
 * Outputs:
 *   - launches settings intent
 */
class OpenAppSettingsAction(
    private val showRequest: MutableState<Boolean>,
    private val current: Context
) : () -> Unit {
    /**
     * Hides the dialog first, so it is already closed when the user returns from settings.
     */
    override fun invoke() {
        showRequest.value = false

        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI opens the details page of this app rather than the general settings
            // list.
            data = Uri.fromParts("package", current.packageName, null)
        }
        // No exception handling here, so a failure to start the settings activity reaches the
        // caller.
        current.startActivity(intent)
    }
}
