/*
 * Handles a tap on a settings row, gating the launch on connectivity. If the setting needs the
 * network and networkState is false, nothing happens. If it needs the remote and the MQTT check
 * fails, the remote-network dialog flag is set. Otherwise the route and title are added to the
 * given Intent and handed to setting.launch.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.zalmetra.wav.service.MqttClient
import setting.SettingItem

val settingListItemClick: (
    setting: SettingItem,
    networkState: MutableState<Boolean>,
    mqttClient: MqttClient,
    remoteNetworkDialog: MutableState<Boolean>,
    startActivity: Intent,
    title: String,
    ctx: Context
) -> Unit = { setting, networkState, mqttClient: MqttClient, remoteNetworkDialog: MutableState<Boolean>, startActivity, title, ctx ->
    if (setting.requiresNetwork && !networkState.value) {
        // If network connection is required but not connected, exit function
    } else {
        // The && short-circuits, so checkConnection runs only for settings that require the
        // remote.
        if (setting.requiresRemote && !mqttClient.checkConnection()) {
            // Sets the flag the caller watches to show the dialog, and nothing is launched on this
            // path.
            remoteNetworkDialog.value = true
        } else {
            try {
                // putExtra changes the passed Intent itself and returns it, so repeated clicks
                // overwrite the same extras on one shared object.
                val intent = startActivity
                    .putExtra("route", setting.route)
                    .putExtra("title", title)
                setting.launch(ctx, intent)
            } catch (e: Exception) {
                // A failure from launch is only printed, so the click handler still returns
                // normally.
                e.printStackTrace()
            }
        }
    }
}
