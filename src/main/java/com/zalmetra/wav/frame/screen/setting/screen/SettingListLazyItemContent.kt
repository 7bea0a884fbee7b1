package com.zalmetra.wav.frame.screen.setting.screen

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zalmetra.wav.service.MqttClient
import setting.SettingItem

/**
 * Composable content for a single item of the setting list.
 *
 * Used inside the `item` block of the settings LazyColumn; it renders one setting row
 * through [SettingListItem].
 *
 * @param setting The setting item to be rendered.
 * @param ctx Context used for launching activities.
 * @param networkState State indicating if the device is online.
 * @param remoteNetworkDialog State used to show a dialog if the remote server is not connected.
 * @param mqttClient The MQTT client for remote server connection checks.
 * @param isDarkMode Whether the app is currently using dark mode.
 */
val settingListLazyItemContent: @Composable LazyItemScope.(
    setting: SettingItem,
    ctx: Context,
    networkState: MutableState<Boolean>,
    remoteNetworkDialog: MutableState<Boolean>,
    mqttClient: MqttClient,
    isDarkMode: Boolean
) -> Unit = { setting, ctx, networkState, remoteNetworkDialog, mqttClient, isDarkMode ->
    SettingListItem(
        setting = setting,
        ctx = ctx,
        networkState = networkState,
        remoteNetworkDialog = remoteNetworkDialog,
        mqttClient = mqttClient,
        isDarkMode = isDarkMode
    )
}
