/*
 * Handles a click on the delete confirm button. Without an MQTT connection it only raises the
 * remote network dialog; otherwise it starts deleteItem in the given scope.
 */
package com.zalmetra.wav.frame.screen.history.screen

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.service.MqttClient

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DeleteOnClick(
    private val mqttClient: MqttClient,
    private val remoteNetworkDialog: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val dataItem: CardDataItem,
    private val database: AppDatabase,
    private val showDeleteDialog: MutableState<Boolean>,
    private val dataList: SnapshotStateList<CardDataItem>,
    private val current: Context,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The connection is checked at click time. On failure the delete dialog stays open, and
        // nothing is published or deleted.
        if (!mqttClient.checkConnection()) {
            remoteNetworkDialog.value = true
            return
        }
        // The click returns at once. The dialog closes, the item leaves dataList and the toast
        // shows only after deleteItem has finished its publish and its database update.
        coroutineScope.launch {
            deleteItem(
                mqttClient = mqttClient,
                data = dataItem,
                database = database,
                showDeleteDialog = showDeleteDialog,
                dataList = dataList,
                current = current,
            )
        }
    }
}
