package com.zalmetra.wav.frame.screen.history.screen

import android.content.Context

import androidx.compose.foundation.gestures.c_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.f2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.o_2
import androidx.compose.ui.node.f_2

import com.zalmetra.wav.frame.common.ActionButton
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.service.MqttClient

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope

import unnamed.ComposeHelpers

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
    /**
     * Lays out one row with the cancel button first and the delete button second.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Modifier, arrangement and alignment come from fixed library instances, so the row's
        // layout does not vary with the state.
        val modifier = w0_2.a
        val horizontalArrangement = androidx.compose.foundation.layout.i_2.f
        val verticalAlignment = c_2.k
        // Row layout holding the cancel and confirm buttons
        val measurePolicy = ComposeHelpers.rowMeasurePolicy(
            composer,
            693286680,
            horizontalArrangement,
            verticalAlignment,
            composer,
            -1323940314
        )
        val compoundKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val constructor = f_2.b
        val skippableUpdate = o_2.k(modifier)
        // Checks that the composer's applier matches what the row node expects before the node is
        // emitted.
        if (composer.applier !is Applier<*>) {
            androidx.compose.foundation.text.e_2.d0()
        }
        // A new layout node is created only while inserting; on recomposition the existing node is
        // reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        // The measure policy and composition locals are written into the node on every pass; the
        // setters skip writes when nothing changed.
        androidx.compose.foundation.text.e_2.D0(composer, measurePolicy, f_2.e)
        androidx.compose.foundation.text.e_2.D0(composer, localMap, f_2.d)
        val setCompoundKeyHash = f_2.f
        // The key hash is only rewritten on first insertion or when it differs from the remembered
        // copy.
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            ComposeHelpers.updateCompoundKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
        }
        skippableUpdate.invoke(f2(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        // Remembers the cancel handler keyed on showDeleteDialog, so the cancel button gets the
        // same lambda instance until that state object changes.
        composer.startReplaceableGroup(1157296644)
        val dialogStateChanged = composer.changed(showDeleteDialog)
        var onCancel = composer.rememberedValue()
        // Composer.Empty marks a slot with nothing remembered yet, which happens on first
        // composition.
        if (dialogStateChanged || onCancel === Composer.Empty) {
            onCancel = CloseDeleteDialogOnCancel(showDeleteDialog)
            composer.updateRememberedValue(onCancel)
        }
        composer.endReplaceableGroup()
        ActionButton(
            onCancel as () -> Unit,
            null,
            networkState.value,
            0f,
            androidx.compose.foundation.text.e_2.L(
                composer,
                1056050139,
                CancelButtonLabel(language, networkState)
            ),
            composer,
            24576,
            10
        )
        // The confirm handler is rebuilt on every recomposition rather than remembered; it
        // captures the item, database and list.
        ActionButton(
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
            androidx.compose.foundation.text.e_2.L(
                composer,
                1017180356,
                ConfirmUppercaseLabel(language, networkState)
            ),
            composer,
            24576,
            10
        )
        // Closes the groups opened for the row and its node, in the reverse order they were
        // opened.
        ComposeHelpers.endRowGroups(composer, false, true, false, false)
    }
}
