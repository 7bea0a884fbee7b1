/*
 * Builds the footer of the room-data edit dialog as a composable lambda object that the dialog
 * invokes with a Composer and an int flag. Unless the early return through O() is taken, it runs a
 * Row that spaces two TextButtonWithIndication calls evenly. The close button gets a remembered
 * EditDialogCloseAction tied to showingEditDialog. The save button gets a RoomDataSaveAction
 * holding the MQTT client, network dialog flag, scope, item, edit state, list, database, Gson,
 * dialog flag and Context. Both isRoomDataValid and SaveButtonContent read the same edit state and
 * the four length limits.
 */
package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.node.ComposeUiNode
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.A
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.O
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.gson.Gson
import com.zalmetra.wav.frame.common.TextButtonWithIndication
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.service.MqttClient
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/**
 * Draws a row with two dialog buttons: the first closes the edit dialog, the second confirms
 * the edit. The confirm button is enabled only while every field passes the length checks.
 */
internal class EditDialogButtons(
    private val showingEditDialog: MutableState<Boolean>,
    private val dirty: Int,
    private val current: Context,
    private val language: LanguageSetting,
    private val mqttClient: MqttClient,
    private val remoteNetworkDialog: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val dataItem: CardDataItem,
    private val roomDataEditState: MutableState<RoomDataEditUiState>,
    private val dataList: SnapshotStateList<CardDataItem>,
    private val database: AppDatabase,
    private val gson: Gson,
    private val roomNameLength: Int,
    private val roomAddressLength: Int,
    private val roomRemarkLength: Int,
    private val numberLength: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer?, p2: Int) {
        // Example: p2 = 2 gives 2 and 0xB = 2, so A() is consulted and a true result ends the call
        // through O() without drawing; p2 = 3 gives 3, so the row is drawn without consulting A().
        if (p2 and 0xB == 2) {
            val skippingComposer = p1 as ComposerImpl
            if (skippingComposer.A()) {
                skippingComposer.O()
                return
            }
        }
        val composerImpl = p1 as ComposerImpl

        // Row の中に2つの共通コンポーネントを配置する
        val row: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceEvenly, Alignment.Top) {
                // onClose is rebuilt only when showingEditDialog changes, so the close button keeps
                // receiving the same callback object.
                val onClose = remember(showingEditDialog) { EditDialogCloseAction(showingEditDialog) }
                // The third argument is the constant false here, while the save button passes the
                // validity result in the same position.
                TextButtonWithIndication(
                    onClose, null, false, 0.0f,
                    composableLambda(currentComposer, 174311643, true, CloseButtonContent(current, language)),
                    currentComposer, 24576, 14
                )
                // RoomDataSaveAction is built anew on every run of this lambda rather than
                // remembered like onClose. isRoomDataValid reads currentRoomData at that moment,
                // so each recomposition uses the latest edits.
                TextButtonWithIndication(
                    RoomDataSaveAction(
                        mqttClient, remoteNetworkDialog, coroutineScope, dataItem, roomDataEditState,
                        dataList, database, gson, showingEditDialog, current
                    ),
                    null,
                    isRoomDataValid(
                        roomNameLength, roomAddressLength, roomRemarkLength, numberLength,
                        currentRoomData(roomDataEditState)
                    ),
                    0.0f,
                    composableLambda(currentComposer, -1145631484, true, SaveButtonContent(
                            current, language, roomDataEditState,
                            roomNameLength, roomAddressLength, roomRemarkLength, numberLength
                        )),
                    currentComposer, 24576, 10
                )
            }
        }
        (row as (Composer, Int) -> Unit)(composerImpl, 1)
    }
}
