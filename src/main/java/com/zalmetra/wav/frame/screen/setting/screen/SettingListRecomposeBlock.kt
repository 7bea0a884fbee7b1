/*
 * Holds SettingList as a composable function value and forwards the network state, dialog state,
 * MQTT client and dark-mode flag to it by name.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zalmetra.wav.service.MqttClient

/**
 * Both MutableState arguments pass through as the same objects, so SettingList reads and writes
 * the caller's state.
 */
val settingListRecomposeBlock: @Composable (
    networkState: MutableState<Boolean>,
    remoteNetworkDialog: MutableState<Boolean>,
    mqttClient: MqttClient,
    isDarkMode: Boolean,
) -> Unit = { networkState, remoteNetworkDialog, mqttClient, isDarkMode ->
    SettingList(
        networkState = networkState,
        remoteNetworkDialog = remoteNetworkDialog,
        mqttClient = mqttClient,
        isDarkMode = isDarkMode,
    )
}
