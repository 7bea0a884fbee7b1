/*
 * Takes MQTT messages whose text is JSON and handles two kinds of payload, returning the parsed
 * object in each case. An analysis result updates its matching pending card in a shared Compose
 * list, is saved to Room and shown to the user in a toast, and on success opens the chart screen.
 * A notification is only inserted into Room. Every read or write of the list runs under
 * MqttLocks.dataListMutex.
 */
package com.zalmetra.wav.service

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController

import com.zalmetra.wav.R
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.history.Notification
import com.zalmetra.wav.model.history.PublishAnalyzed
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.tools.GsonProvider

import history.CardDataEntity
import notification.NotificationEntity
import routes.ChartRoute

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.eclipse.paho.client.mqttv3.MqttMessage

/**
 * Returns the parsed result on every path, including when no non-canceled item has its primaryKey.
 */
suspend fun handlePublishAnalyzed(
    message: MqttMessage,
    dataList: SnapshotStateList<CardDataItem>,
    context: Context,
    toast: Toast,
    analyzeStatus: MutableState<Boolean>,
    database: AppDatabase,
    currentClickedItem: MutableState<String>,
    navHostController: NavHostController
): PublishAnalyzed {
    val analyzedResult = GsonProvider.gson.fromJson(message.toString(), PublishAnalyzed::class.java)

    // The search, the later write and the removals each hold the mutex, so no removal can make an
    // index stale.
    val target = MqttLocks.dataListMutex.withLock {
        // Canceled items with the same key are skipped here and removed further down.
        dataList.firstOrNull { it.primaryKey == analyzedResult.primaryKey && !it.canceled }
    } ?: return analyzedResult

    // A timed-out item gets no update; only canceled copies with that key are cleared.
    if (target.isExceedTime) {
        MqttLocks.dataListMutex.withLock { dataList.removeIf { it.primaryKey == analyzedResult.primaryKey && it.canceled } }
        return analyzedResult
    }

    // Set on the original before copy so both the list entry and the saved entity carry received =
    // true.
    target.received = true

    // Type 1 needs both reverberation and noisePeakRate non-empty; type 2 needs
    // soundAbsorptionCoefficient; any other type, e.g. 3, is invalid.
    val isValid = when (target.dataOfFunType) {
        1 -> !analyzedResult.reverberation.isNullOrEmpty() && !analyzedResult.noisePeakRate.isNullOrEmpty()
        2 -> !analyzedResult.soundAbsorptionCoefficient.isNullOrEmpty()
        else -> false
    }

    val failMessage = context.getString(R.string.illegal_signal_retry)

    // On failure all three result fields hold the retry text and analyzed is false.
    val updated = target.copy(
        reverberation = if (isValid) analyzedResult.reverberation else failMessage,
        noisePeakRate = if (isValid) analyzedResult.noisePeakRate else failMessage,
        soundAbsorptionCoefficient = if (isValid) analyzedResult.soundAbsorptionCoefficient else failMessage,
        analyzed = isValid
    )
    MqttLocks.dataListMutex.withLock {
        // Identity match finds the exact object found above; if it was removed meanwhile, index is
        // -1 and only the database gets the update.
        val index = dataList.indexOfFirst { it === target }
        if (index != -1) dataList[index] = updated
    }

    toast.setText(context.getString(if (isValid) R.string.analysis_succeeded else R.string.illegal_signal_retry))
    toast.show()
    // Cleared whether or not the analysis was valid.
    analyzeStatus.value = false

    val entity = CardDataEntity(
        updated.primaryKey,
        updated.roomData.roomName,
        updated.roomData.roomAddress,
        updated.roomData.roomRemark,
        updated.roomData.roomLength,
        updated.roomData.roomWidth,
        updated.roomData.roomHeight,
        updated.noisePeakRate,
        updated.reverberation,
        updated.createdTime,
        updated.analyzed,
        updated.received,
        false,
        updated.dataOfFunType,
        updated.soundAbsorptionCoefficient,
        updated.roomData.materialArea
    )
    database.historyDao().update(entity)

    currentClickedItem.value = entity.primaryKey

    if (isValid) {
        withContext(Dispatchers.Main) {
            // Navigation runs on Main; popping inclusively to the start destination with
            // launchSingleTop leaves the chart as the only entry on the back stack.
            navHostController.navigate(ChartRoute.route) {
                popUpTo(navHostController.graph.findStartDestination().id) { inclusive = true }
                launchSingleTop = true
                restoreState = true
            }
        }
    }

    // Runs after every matched, non-timed-out result, valid or not.
    MqttLocks.dataListMutex.withLock { dataList.removeIf { it.primaryKey == analyzedResult.primaryKey && it.canceled } }
    return analyzedResult
}

suspend fun saveNotification(
    message: MqttMessage,
    database: AppDatabase
): Notification {
    val notification = GsonProvider.gson.fromJson(message.toString(), Notification::class.java)
    val entity = NotificationEntity(
        notification.id,
        notification.contents,
        notification.sendType,
        notification.status,
        false,
        notification.timestamp
    )
    // Each received notification is inserted as a new row.
    database.notificationDao().insert(entity)
    return notification
}
