package com.zalmetra.wav.frame.screen.setting.screen

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.zalmetra.wav.service.MqttClient
import setting.SettingItem

/**
 * Content block for the settings list inside a LazyColumn.
 *
 * For each setting in [settings], it adds one item that renders [settingListLazyItemContent].
 *
 * @param settings List of settings to display in the list.
 * @param ctx Context for launching activities.
 * @param networkState A [MutableState] that tracks whether the device is currently online.
 * @param remoteNetworkDialog A [MutableState] used to trigger a dialog if the remote is disconnected.
 * @param mqttClient MQTT client instance for checking the remote server connection.
 * @param isDarkMode Whether the app is currently using dark mode.
 */
val settingListLazyColumnContent: LazyListScope.(
    settings: List<SettingItem>,
    ctx: Context,
    networkState: MutableState<Boolean>,
    remoteNetworkDialog: MutableState<Boolean>,
    mqttClient: MqttClient,
    isDarkMode: Boolean,
) -> Unit = { settings, ctx, networkState, remoteNetworkDialog, mqttClient, isDarkMode ->
    settings.forEach { setting ->
        item {
            // Each setting becomes its own lazy item with no key, so items are matched by
            // position; reordering settings moves state along with the index. An empty list adds
            // no items.
            settingListLazyItemContent(
                setting,
                ctx,
                networkState,
                remoteNetworkDialog,
                mqttClient,
                isDarkMode
            )
        }
    }
}
