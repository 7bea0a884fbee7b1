/*
 * Holds SettingListItem as a composable function value so that one settings row can be passed
 * around and called with positional arguments.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zalmetra.wav.service.MqttClient
import setting.SettingItem

/**
 * It has no LazyItemScope receiver, unlike settingListLazyItemContent, so it can be called outside
 * a LazyColumn item.
 */
val settingListItemRecomposeBlock: @Composable (
    setting: SettingItem,
    ctx: Context,
    networkState: MutableState<Boolean>,
    remoteNetworkDialog: MutableState<Boolean>,
    mqttClient: MqttClient,
    isDarkMode: Boolean,
) -> Unit = { setting, ctx, networkState, remoteNetworkDialog, mqttClient, isDarkMode ->
    SettingListItem(
        setting = setting,
        ctx = ctx,
        networkState = networkState,
        remoteNetworkDialog = remoteNetworkDialog,
        mqttClient = mqttClient,
        isDarkMode = isDarkMode,
    )
}
