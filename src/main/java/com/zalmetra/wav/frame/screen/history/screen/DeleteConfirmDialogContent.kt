/*
 * Builds the button row of the delete confirmation dialog, with a cancel button that closes the
 * dialog and a confirm button that runs the delete. Both buttons and their labels receive the
 * current value of networkState, so the row follows that state. The cancel action is remembered
 * per showDeleteDialog object. A new DeleteOnClick, holding the MQTT client, database, list and
 * Context, is built on each run of the row. The row lambda is not handed on but called at once
 * with this composer.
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.zalmetra.wav.frame.common.TextButtonWithIndication
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.service.MqttClient

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope

internal class DeleteConfirmDialogContent(
    private val showDeleteDialog: MutableState<Boolean>,
    private val dirty: Int,
    private val networkState: MutableState<Boolean>,
    private val language: LanguageSetting,
    private val mqttClient: MqttClient,
    private val remoteNetworkDialog: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val dataItem: CardDataItem,
    private val database: AppDatabase,
    private val dataList: SnapshotStateList<CardDataItem>,
    private val current: Context,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the skip branch is taken, the whole row, both buttons included, keeps its earlier
        // output and no new DeleteOnClick is built.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Modifier, arrangement and alignment are fixed, so the row's layout does not vary with the
        // state.
        // Row layout holding the cancel and confirm buttons
        val row: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceEvenly, Alignment.CenterVertically) {
                // remember keeps one CloseDeleteDialogOnCancel across recompositions. It creates a
                // new one only when a different showDeleteDialog state object is passed in.
                val onCancel = remember(showDeleteDialog) { CloseDeleteDialogOnCancel(showDeleteDialog) }
                TextButtonWithIndication(
                    onCancel,
                    null,
                    networkState.value,
                    0f,
                    composableLambda(currentComposer, 1056050139, true, CancelButtonLabel(language, networkState)),
                    currentComposer,
                    24576,
                    10
                )
                // DeleteOnClick decides on each click. With no MQTT connection it opens the remote
                // network dialog; otherwise it launches the delete in coroutineScope.
                TextButtonWithIndication(
                    DeleteOnClick(
                        mqttClient,
                        remoteNetworkDialog,
                        coroutineScope,
                        dataItem,
                        database,
                        showDeleteDialog,
                        dataList,
                        current
                    ),
                    null,
                    networkState.value,
                    0f,
                    composableLambda(currentComposer, 1017180356, true, ConfirmUppercaseLabel(language, networkState)),
                    currentComposer,
                    24576,
                    10
                )
            }
        }
        // The row runs right here inside the current composer, with a changed value of 1.
        @Suppress("UNCHECKED_CAST")
        (row as (Composer, Int) -> Unit)(composer, 1)
    }
}
