/*
 * Holds every argument of one DeleteConfirmPage call and, when invoked with a composer, makes that
 * same call again. Only the composer comes from the invocation.
 */
package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.x_2

import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.service.MqttClient

import kotlin.jvm.internal.Lambda

/**
 * All fields are fixed at construction, so every invocation repeats the same list, item, database,
 * states and client.
 */
internal class DeleteConfirmPageRestart(
    private val dataList: SnapshotStateList<CardDataItem>,
    private val dataItem: CardDataItem,
    private val database: AppDatabase,
    private val showDeleteDialog: MutableState<Boolean>,
    private val mqttClient: MqttClient,
    private val language: LanguageSetting,
    private val networkState: MutableState<Boolean>,
    private val remoteNetworkDialog: MutableState<Boolean>,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        ignored: Int,
    ) {
        // changed or 1 sets the lowest bit before x_2.i receives it. Stored flags of 6 become 7,
        // while flags that are already odd, such as 7, stay 7.
        DeleteConfirmPage(
            dataList,
            dataItem,
            database,
            showDeleteDialog,
            mqttClient,
            language,
            networkState,
            remoteNetworkDialog,
            composer,
            x_2.i(changed or 1),
        )
    }
}
