/*
 * Saves the edits to one history card. When the MQTT client reports a connection, it builds an
 * edited copy of the card from the current edit state. On the IO dispatcher it updates the
 * matching database row and publishes that row as JSON on the "reverbMeterUpdate" topic. It then
 * replaces the card in the list and closes the dialog on the main thread. Without a connection it
 * only raises the remote network dialog.
 */
package com.zalmetra.wav.frame.screen.history.screen

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import config.DefaultIds

import com.google.gson.Gson
import com.zalmetra.wav.R
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.history.RoomDataEdit
import com.zalmetra.wav.model.service.post.PostData
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.service.MqttClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RoomDataSaveAction(
    private val mqttClient: MqttClient,
    private val remoteNetworkDialog: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val dataItem: CardDataItem,
    private val roomDataEditState: MutableState<*>,
    private val dataList: SnapshotStateList<CardDataItem>,
    private val database: AppDatabase,
    private val gson: Gson,
    private val showingEditDialog: MutableState<Boolean>,
    private val current: Context
) : Function0<Unit> {

    override fun invoke(): Unit {
        // The connection is checked before any work starts, so an offline save changes neither the
        // database nor the list, and the edit dialog state is left as it is.
        if (!mqttClient.checkConnection()) {
            remoteNetworkDialog.value = true
            return
        } else {
            coroutineScope.launch {
                // Numeric fields go through toFloatOrNull, so blank or non-numeric text is stored
                // as null instead of throwing. For example, "3.5" gives 3.5f and "abc" or "" gives
                // null. Text fields are copied as typed.
                val editedItem = dataItem.copy(
                    roomData = RoomDataEdit(
                        roomName = currentRoomData(roomDataEditState).roomName,
                        roomLength = currentRoomData(roomDataEditState).roomLength.toFloatOrNull(),
                        roomWidth = currentRoomData(roomDataEditState).width.toFloatOrNull(),
                        roomHeight = currentRoomData(roomDataEditState).height.toFloatOrNull(),
                        materialArea = currentRoomData(roomDataEditState).materialArea.toFloatOrNull(),
                        roomRemark = currentRoomData(roomDataEditState).roomRemark,
                        roomAddress = currentRoomData(roomDataEditState).roomAddress
                    )
                )
                withContext(Dispatchers.IO) {
                    var saved = false
                    // The card's position is found by primaryKey. A result of -1 means the card
                    // has left the list, and then the database read, update and publish are all
                    // skipped.
                    val indexInList = dataList.indexOfFirst { it.primaryKey == dataItem.primaryKey }
                    if (indexInList != -1) {
                        // The stored row is reloaded and copied, so every column other than the
                        // seven room fields keeps its database value rather than the card's.
                        val entityFromDb = database.historyDao().getBy(dataItem.primaryKey)
                        if (entityFromDb != null) {
                            val updatedEntity = entityFromDb.copy(
                                roomName = editedItem.roomData.roomName,
                                roomAddress = editedItem.roomData.roomAddress,
                                roomRemark = editedItem.roomData.roomRemark,
                                roomLength = editedItem.roomData.roomLength,
                                roomWidth = editedItem.roomData.roomWidth,
                                roomHeight = editedItem.roomData.roomHeight,
                                materialArea = editedItem.roomData.materialArea
                            )
                            // The update is written before publishing, so the payload is exactly
                            // the row just stored.
                            database.historyDao().update(updatedEntity)
                            val msgPayload = gson.toJson(updatedEntity)
                            // The message pairs the serialized row with this device's id, the
                            // current time in milliseconds and the "UPDATE" tag.
                            MqttClient.publishMessage(
                                mqttClient,
                                "reverbMeterUpdate",
                                PostData(
                                    data = msgPayload,
                                    clientId = DefaultIds.deviceId,
                                    timestamp = System.currentTimeMillis(),
                                    msg = "UPDATE"
                                )
                            )
                            saved = true
                        }
                    }
                    // The snapshot list, dialog state and toast are changed on the main thread,
                    // after the IO work has finished.
                    // Only a saved row replaces its card and toasts success: an item already gone from
                    // the list (index -1) or from the database is left as it is.
                    withContext(Dispatchers.Main) {
                        if (saved) dataList[indexInList] = editedItem
                        // The dialog closes on every connected save attempt, including one where
                        // nothing was saved.
                        showingEditDialog.value = false
                        if (saved) {
                            val context = current
                            val message = context.getString(R.string.modify_success)
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            return
        }
    }

}
