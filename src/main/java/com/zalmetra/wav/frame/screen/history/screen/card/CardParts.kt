/*
 * Lays out the two halves of a history card. CardItemLeft shows only text read from dataItem.
 * CardItemRight places edit and delete IconButtons whose click handlers set the dialog flags, and
 * composes HomeDateEditPage or DeleteConfirmPage while the matching flag is true. Both open a
 * restart group, run a body lambda with the restart composer, and register a restart lambda that
 * calls them again with the same arguments.
 */
package com.zalmetra.wav.frame.screen.history.screen.card

import android.content.Context
import android.os.Vibrator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.google.gson.Gson
import com.zalmetra.wav.R
import com.zalmetra.wav.frame.screen.history.screen.DeleteConfirmPage
import com.zalmetra.wav.frame.screen.history.screen.HomeDateEditPage
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.service.MqttClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The card's information: the room name (or, unnamed, its key), when it was recorded, its
 * dimensions when known, and "analyzing" until its result has come, then a refused result's message.
 */
fun CardItemLeft(
    titleColor: Long,
    dataItem: CardDataItem,
    current: Context,
    itemColor: Long,
    composer: Composer?,
    changed: Int,
) {
    val c = composer!!.startRestartGroup(-1205741925)
    // A null or blank room name falls back to the primary key. createdTime is read by Date as
    // epoch milliseconds and formatted as yyyy-MM-dd HH:mm:ss. The last line depends on status:
    // not received shows the analyzing text, and received but not analyzed shows the reverberation
    // text, empty if it is null. Received and analyzed adds no line.
    val body: @Composable () -> Unit = {
        val room = dataItem.roomData
        val color = Color(itemColor.toULong())
        Text(
            room.roomName?.takeIf { it.isNotBlank() } ?: dataItem.primaryKey,
            color = Color(titleColor.toULong()), fontSize = 17.sp, fontWeight = FontWeight.Bold
        )
        Text(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Date(dataItem.createdTime)), color = color, fontSize = 14.sp)
        if (room.roomLength != null || room.roomWidth != null || room.roomHeight != null) {
            // Shown when at least one dimension is known, with missing ones printed as "-": length
            // 5.0, width null and height 3.0 give "5.0 × - × 3.0 m".
            Text(
                listOf(room.roomLength, room.roomWidth, room.roomHeight).joinToString(" × ") { it?.toString() ?: "-" } + " m",
                color = color, fontSize = 14.sp
            )
        }
        if (!dataItem.received) Text(current.getString(R.string.analyzing), color = color, fontSize = 14.sp)
        else if (!dataItem.analyzed) Text(dataItem.reverberation.orEmpty(), color = color, fontSize = 14.sp)
    }
    // The body gets changed 1 rather than the caller's value, which only the restart lambda keeps.
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(c, 1)
    c.endRestartGroup()?.updateScope(CardItemLeftRestart(titleColor, dataItem, current, itemColor, changed))
}

/**
 * The card's edit and delete buttons, and the edit and delete dialogs they open.
 */
fun CardItemRight(
    networkState: MutableState<Boolean>,
    showingEditDialog: MutableState<Boolean>,
    vibrator: Vibrator?,
    current: Context,
    buttonColor: Long,
    showDeleteDialog: MutableState<Boolean>,
    dataItem: CardDataItem,
    dataList: SnapshotStateList<CardDataItem>,
    database: AppDatabase,
    mqttClient: MqttClient,
    gson: Gson,
    language: LanguageSetting,
    remoteNetworkDialog: MutableState<Boolean>,
    composer: Composer?,
    changed: Int,
    changed1: Int,
) {
    val c = composer!!.startRestartGroup(1474127513)
    // Both icons receive changed as their dirty value, and both click handlers share the one
    // vibrator.
    val body: @Composable () -> Unit = {
        IconButton(
            onClick = CardItemRightEditClick(showingEditDialog, vibrator),
            content = CardItemRightEditIcon(current, buttonColor, changed) as @Composable () -> Unit
        )
        IconButton(
            onClick = CardItemRightDeleteClick(showDeleteDialog, vibrator),
            content = CardItemRightDeleteIcon(current, buttonColor, changed) as @Composable () -> Unit
        )
        if (showingEditDialog.value) {
            // Composed only while showingEditDialog is true, so closing the dialog drops its
            // remembered edit state and the next opening starts again from dataItem.roomData.
            HomeDateEditPage(showingEditDialog, dataItem, dataList, database, mqttClient, gson, language, remoteNetworkDialog)
        }
        if (showDeleteDialog.value) {
            // Called directly with currentComposer and 0, since it takes the composer as an
            // explicit parameter.
            DeleteConfirmPage(
                dataList, dataItem, database, showDeleteDialog, mqttClient, language, networkState,
                remoteNetworkDialog, currentComposer, 0
            )
        }
    }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(c, 1)
    c.endRestartGroup()?.updateScope(
        CardItemRightRestart(
            networkState, showingEditDialog, vibrator, current, buttonColor, showDeleteDialog, dataItem,
            dataList, database, mqttClient, gson, language, remoteNetworkDialog, changed, changed1
        )
    )
}
