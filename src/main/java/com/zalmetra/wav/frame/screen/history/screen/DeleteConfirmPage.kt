/*
 * Composes the delete confirmation AlertDialog inside a restart group. The body reads the Android
 * context and a remembered coroutine scope. It passes them to DeleteConfirmDialogContent for the
 * confirm button, together with the card, list, database, client, network flags and language.
 * DeleteConfirmTitle builds the title, and dismissing goes through CloseDeleteDialog with
 * showDeleteDialog.
 */
package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.service.MqttClient

/**
 * Asks before a card is deleted: Cancel closes the dialog, Confirm deletes the card.
 */
internal fun DeleteConfirmPage(
    dataList: SnapshotStateList<CardDataItem>,
    dataItem: CardDataItem,
    database: AppDatabase,
    showDeleteDialog: MutableState<Boolean>,
    mqttClient: MqttClient,
    language: LanguageSetting,
    networkState: MutableState<Boolean>,
    remoteNetworkDialog: MutableState<Boolean>,
    composer: Composer?,
    changed: Int,
) {
    val c = composer!!.startRestartGroup(-2064911397)
    // rememberCoroutineScope ties the scope to this composition, so the scope is cancelled when
    // the dialog leaves it.
    val body: @Composable () -> Unit = {
        val current = LocalContext.current
        val coroutineScope = rememberCoroutineScope()
        AlertDialog(
            onDismissRequest = remember(showDeleteDialog) { CloseDeleteDialog(showDeleteDialog) },
            confirmButton = DeleteConfirmDialogContent(
                showDeleteDialog, 0, networkState, language, mqttClient, remoteNetworkDialog, coroutineScope,
                dataItem, database, dataList, current
            ) as @Composable () -> Unit,
            title = DeleteConfirmTitle(current, language) as @Composable () -> Unit,
        )
    }
    // The body gets a changed value of 1, not the caller's; changed is kept only for the restart
    // lambda.
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(c, 1)
    // The restart lambda holds every argument, so a rerun rebuilds the same dialog.
    c.endRestartGroup()?.updateScope(
        DeleteConfirmPageRestart(
            dataList, dataItem, database, showDeleteDialog, mqttClient, language, networkState, remoteNetworkDialog,
            changed
        )
    )
}
