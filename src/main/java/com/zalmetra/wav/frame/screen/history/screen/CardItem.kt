package com.zalmetra.wav.frame.screen.history.screen

import android.content.Context
import android.os.Vibrator
import androidx.compose.foundation.gestures.c_2
import androidx.compose.foundation.layout.q
import androidx.compose.foundation.layout.r
import androidx.compose.foundation.layout.u0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.f2
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m
import androidx.compose.runtime.snapshots.s_2
import androidx.compose.runtime.x_2
import androidx.compose.ui.j_2
import androidx.compose.ui.layout.o_2
import androidx.compose.ui.node.f_2
import androidx.navigation.g0_2
import androidx.navigation.v_2
import androidx.navigation.z_2
import com.google.gson.Gson
import com.zalmetra.wav.frame.screen.history.screen.card.CardParts
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.service.MqttClient
import common.CommentInputHelper
import kotlinx.coroutines.b0_2
import routes.ChartRoute
import unnamed.ComposeLayoutHelper

private fun popUpToInclusive(builder: g0_2) {
    // Flag a on the pop-up builder is what makes the pop inclusive.
    builder.a = true
}


private fun navigateToChart(
    builder: z_2,
    navHostController: v_2
) {
    // Pops back to the start destination of the current graph.
    builder.a(
        androidx.navigation.q.a(navHostController.f()).g
    ) {
        // The start destination itself is removed too, so the chart does not open on top of it.
        popUpToInclusive(this)
    }
    // Flags b and c are both set on the navigation builder for every chart navigation.
    builder.b = true
    builder.c = true
}


internal fun careItemAnalyzed(
    dataItem: CardDataItem,
    scope: b0_2,
    currentClickedItem: i1_2,
    navHostController: v_2
) {
    // Only analyzed items open the chart screen.
    if (dataItem.analyzed) {
        // The navigation runs through launchCareItem on the given scope, so the clicked key is
        // stored just before navigating.
        CommentInputHelper.launchCareItem(scope, null, null, {
            // The key is set before navigating so the chart screen can read which item was chosen.
            currentClickedItem.value = dataItem.primaryKey
            navHostController.j(
                ChartRoute.route
            ) {
                navigateToChart(this, navHostController)
            }
        }, 3)
    }
}

internal fun careItemClick(
    dataItem: CardDataItem,
    scope: b0_2,
    currentClickedItem: i1_2,
    navHostController: v_2
): () -> Unit {
    // A new lambda is built on each call; it captures the current item, so a click always acts on
    // the card it was created for.
    return {
        careItemAnalyzed(
            dataItem,
            scope,
            currentClickedItem,
            navHostController
        )
    }
}

internal fun careItemCardContent(
    titleColor: Long,
    dataItem: CardDataItem,
    current: Context,
    itemColor: Long,
    networkState: i1_2,
    showingEditDialog: i1_2,
    vibrator: Vibrator,
    buttonColor: Long,
    showDeleteDialog: i1_2,
    dataList: s_2,
    database: AppDatabase,
    mqttClient: MqttClient,
    gson: Gson,
    language: LanguageSetting,
    remoteNetworkDialog: i1_2,
    dirty: Int,
    dirty1: Int,
    cardScope: r,
    composer: i_2,
    changed: Int
) {
    // Skips recomposition when nothing has changed.
    if ((changed and 0x51) == 16) {
        // The skip check passes only when the changed bits equal 16 after masking with 0x51; any
        // other pattern forces the full body to run.
        val skipComposer = composer as m
        if (skipComposer.A()) {
            skipComposer.O()
            return
        }
    }
    val rowAlignment = c_2.k
    val rowArrangement = androidx.compose.foundation.layout.i_2.f
    val modifierCompanion = j_2.b
    val fillModifier = w0_2.a
    val composerImpl = composer as m

    // Row filling the card
    val rowMeasurePolicy = ComposeLayoutHelper.rowMeasurePolicy(
        composerImpl, 693286680, rowArrangement, rowAlignment, composerImpl, -1323940314
    )
    val rowKeyHash = composerImpl.P
    val rowLocalMap = composerImpl.o()
    val nodeFactory = f_2.b
    val rowContent = o_2.k(fillModifier)
    // The applier is checked once and the result is reused for all three layout nodes, so the row
    // and both columns fail the same way.
    val hasValidApplier = composerImpl.a is androidx.compose.runtime.d_2
    if (!hasValidApplier) {
        androidx.compose.foundation.text.e_2.d0()
        throw NullPointerException()
    }
    composerImpl.X()
    // While inserting, a new node is created from nodeFactory; otherwise the existing node is
    // reused so its state survives recomposition.
    if (composerImpl.O) {
        composerImpl.n(nodeFactory)
    } else {
        composerImpl.k0()
    }
    val setMeasurePolicy = f_2.e
    androidx.compose.foundation.text.e_2.D0(composerImpl, rowMeasurePolicy, setMeasurePolicy)
    val setLocalMap = f_2.d
    androidx.compose.foundation.text.e_2.D0(composerImpl, rowLocalMap, setLocalMap)
    val setKeyHash = f_2.f
    // The key hash is written when the node is new or the stored hash differs, so unchanged nodes
    // skip the update.
    if (composerImpl.O || composerImpl.J() != rowKeyHash) {
        ComposeLayoutHelper.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
    }
    ComposeLayoutHelper.applyContent(0, rowContent, f2(composerImpl), composerImpl, 2058660585)

    // Left column with the item information
    val infoModifier = u0_2.a(androidx.compose.foundation.layout.j_2.k(modifierCompanion, 10f))
    composerImpl.U(-483455358)
    val infoMeasurePolicy = q.a(androidx.compose.foundation.layout.i_2.c, c_2.m, composerImpl)
    composerImpl.U(-1323940314)
    val infoKeyHash = composerImpl.P
    val infoLocalMap = composerImpl.o()
    val infoContent = o_2.k(infoModifier)
    if (!hasValidApplier) {
        androidx.compose.foundation.text.e_2.d0()
        throw NullPointerException()
    }
    composerImpl.X()
    if (composerImpl.O) {
        composerImpl.n(nodeFactory)
    } else {
        composerImpl.k0()
    }
    androidx.compose.foundation.text.e_2.D0(composerImpl, infoMeasurePolicy, setMeasurePolicy)
    androidx.compose.foundation.text.e_2.D0(composerImpl, infoLocalMap, setLocalMap)
    if (composerImpl.O || composerImpl.J() != infoKeyHash) {
        ComposeLayoutHelper.updateCompositeKeyHash(infoKeyHash, composerImpl, infoKeyHash, setKeyHash)
    }
    ComposeLayoutHelper.applyContent(0, infoContent, f2(composerImpl), composerImpl, 2058660585)
    CardParts.CardInfo(titleColor, dataItem, current, itemColor, composerImpl, 576)
    // This closes the groups opened for the info column; the four flags must match the groups
    // opened above or the composer's group stack goes out of balance.
    ComposeLayoutHelper.endNodeGroups(composerImpl, false, true, false, false)

    // Right column with the action buttons
    val buttonsAlignment = c_2.n
    val buttonsArrangement = androidx.compose.foundation.layout.i_2.g
    // The same 5f padding is used on the top, end and bottom edges of the buttons column, with
    // none on the start edge.
    val edgePadding = 5f
    // The buttons column is sized to 60f, so the info column gets the rest of the row width.
    val buttonsModifier = w0_2.k(
        androidx.compose.foundation.layout.j_2.n(modifierCompanion, 0f, edgePadding, edgePadding, edgePadding, 1),
        60f
    )
    composerImpl.U(-483455358)
    val buttonsMeasurePolicy = q.a(buttonsArrangement, buttonsAlignment, composerImpl)
    composerImpl.U(-1323940314)
    val buttonsKeyHash = composerImpl.P
    val buttonsLocalMap = composerImpl.o()
    val buttonsContent = o_2.k(buttonsModifier)
    if (!hasValidApplier) {
        androidx.compose.foundation.text.e_2.d0()
        throw NullPointerException()
    }
    composerImpl.X()
    if (composerImpl.O) {
        composerImpl.n(nodeFactory)
    } else {
        composerImpl.k0()
    }
    androidx.compose.foundation.text.e_2.D0(composerImpl, buttonsMeasurePolicy, setMeasurePolicy)
    androidx.compose.foundation.text.e_2.D0(composerImpl, buttonsLocalMap, setLocalMap)
    if (composerImpl.O || composerImpl.J() != buttonsKeyHash) {
        ComposeLayoutHelper.updateCompositeKeyHash(buttonsKeyHash, composerImpl, buttonsKeyHash, setKeyHash)
    }
    ComposeLayoutHelper.applyContent(0, buttonsContent, f2(composerImpl), composerImpl, 2058660585)
    // dirty is shifted left 6 bits so its bits line up with the slots CardButtons reads; the masks
    // keep only the two bit groups 0x1c00000 and 0xe000000 from the shifted value.
    val shiftedDirty = dirty shl 6
    CardParts.CardButtons(
        networkState,
        showingEditDialog,
        vibrator,
        current,
        buttonColor,
        showDeleteDialog,
        dataItem,
        dataList,
        database,
        mqttClient,
        gson,
        language,
        remoteNetworkDialog,
        composerImpl,
        ((dirty shr 12) and 0xe) or 0x40231230 or (0x1c00000 and shiftedDirty) or (shiftedDirty and 0xe000000),
        ((dirty1 shl 6) and 0x380) or 0x48
    )
    // The first call closes the buttons column and the second closes the enclosing row, so both
    // are needed in this order.
    ComposeLayoutHelper.endNodeGroups(composerImpl, false, true, false, false)
    ComposeLayoutHelper.endNodeGroups(composerImpl, false, true, false, false)
}

internal fun CareItemContent(
    dataItem: CardDataItem,
    currentClickedItem: i1_2,
    navHostController: v_2,
    vibrator: Vibrator,
    networkState: i1_2,
    dataList: s_2,
    database: AppDatabase,
    mqttClient: MqttClient,
    gson: Gson,
    language: LanguageSetting,
    remoteNetworkDialog: i1_2,
    isDarkMode: Boolean,
    composer: i_2,
    changed: Int,
    changed1: Int
) {
    // Restarts the card composition with the captured arguments.
    CareItem(
        dataItem,
        currentClickedItem,
        navHostController,
        vibrator,
        networkState,
        dataList,
        database,
        mqttClient,
        gson,
        language,
        remoteNetworkDialog,
        isDarkMode,
        composer,
        x_2.i(changed or 1),
        x_2.i(changed1)
    )
}
