/*
 * Renders one entry of a history list as a Material card and routes a tap on it to the chart
 * screen. CareItem opens a restart group, remembers per-card edit and delete dialog flags, picks
 * colours from isDarkMode and draws the card, whose content comes from careItemCardContent: an
 * information column on the left and a fixed-width button column on the right. A tap goes through
 * careItemClick and careItemAnalyzed, which records the item's primaryKey in currentClickedItem
 * and navigates with the back-stack options set in navigateToChart. When the group needs
 * recomposing, CareItemContent calls CareItem again with the same arguments.
 */
package com.zalmetra.wav.frame.screen.history.screen

import android.content.Context
import android.os.Vibrator
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.x_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.google.gson.Gson
import com.zalmetra.wav.frame.screen.history.screen.card.CardItemLeft
import com.zalmetra.wav.frame.screen.history.screen.card.CardItemRight
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.service.MqttClient
import common.CommentInputHelper
import kotlinx.coroutines.CoroutineScope
import routes.ChartRoute

/**
 * Marks the popUpTo target as removed too, so the start destination itself leaves the back stack
 * along with everything above it.
 */
private fun popUpToInclusive(builder: PopUpToBuilder) {
    builder.inclusive = true
}


/**
 * Shapes the back stack for the chart navigation: everything up to and including the graph's start
 * destination is popped, and saved state is restored if present.
 */
private fun navigateToChart(
    builder: NavOptionsBuilder,
    navHostController: NavHostController
) {
    // Pops back to the start destination of the current graph.
    builder.popUpTo(
        navHostController.graph.findStartDestination().id
    ) {
        popUpToInclusive(this)
    }
    // Stops a second chart entry from being pushed when the chart is already on top of the stack.
    builder.launchSingleTop = true
    builder.restoreState = true
}


/**
 * Non-analyzed items do nothing on tap: no key is stored and no navigation happens.
 */
internal fun careItemAnalyzed(
    dataItem: CardDataItem,
    scope: CoroutineScope,
    currentClickedItem: i1_2<String>,
    navHostController: NavHostController
) {
    // Only analyzed items open the chart screen.
    if (dataItem.analyzed) {
        // The navigation runs through launch on the given scope, so the clicked key is
        // stored just before navigating.
        CommentInputHelper.launch(scope, null, null, {
            currentClickedItem.value = dataItem.primaryKey
            navHostController.navigate(
                ChartRoute.route
            ) {
                navigateToChart(this, navHostController)
            }
        }, 3)
    }
}

/**
 * Returns a fresh closure on each call; the analyzed check runs when the card is tapped, not when
 * the closure is built, using the captured dataItem.
 */
internal fun careItemClick(
    dataItem: CardDataItem,
    scope: CoroutineScope,
    currentClickedItem: i1_2<String>,
    navHostController: NavHostController
): () -> Unit {
    return {
        careItemAnalyzed(
            dataItem,
            scope,
            currentClickedItem,
            navHostController
        )
    }
}

/**
 * Builds the card's inner row for CareItem; the dialog flags, list, database and client it
 * receives are passed straight to CardItemRight unchanged.
 */
internal fun careItemCardContent(
    titleColor: Long,
    dataItem: CardDataItem,
    current: Context,
    itemColor: Long,
    networkState: MutableState<Boolean>,
    showingEditDialog: MutableState<Boolean>,
    vibrator: Vibrator,
    buttonColor: Long,
    showDeleteDialog: MutableState<Boolean>,
    dataList: SnapshotStateList<CardDataItem>,
    database: AppDatabase,
    mqttClient: MqttClient,
    gson: Gson,
    language: LanguageSetting,
    remoteNetworkDialog: MutableState<Boolean>,
    dirty: Int,
    dirty1: Int,
    cardScope: ColumnScope,
    composer: Composer,
    changed: Int
) {
    // Skips recomposition when nothing has changed.
    if ((changed and 0x51) == 16 && composer.skipping) {
        // Ends the group without emitting anything, so the row from the previous composition stays
        // as it was.
        composer.skipToGroupEnd()
        return
    }
    // Row filling the card: the item information on the left, the action buttons on the right.
    val row: @Composable () -> Unit = {
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceEvenly, Alignment.CenterVertically) {
            // Left column with the item information
            Column(Modifier.weight(1f).padding(10.dp), Arrangement.Top, Alignment.Start) {
                CardItemLeft(titleColor, dataItem, current, itemColor, currentComposer, 576)
            }
            // Right column with the action buttons. The same 5dp padding is used on the top, end and
            // bottom edges, with none on the start edge; it is 60dp wide, so the info column gets
            // the rest of the row width.
            Column(
                Modifier.padding(start = 0.dp, top = 5.dp, end = 5.dp, bottom = 5.dp).width(60.dp),
                Arrangement.SpaceBetween,
                Alignment.CenterHorizontally
            ) {
                CardItemRight(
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
                    currentComposer,
                    0,
                    0
                )
            }
        }
    }
    // The composable lambda is cast to its (Composer, Int) form and called directly with the given
    // composer, instead of being invoked as a composable call.
    @Suppress("UNCHECKED_CAST")
    (row as (Composer, Int) -> Unit)(composer, 1)
}

/**
 * One history card: holds its edit and delete dialog flags; a tap on an analysed card opens its
 * chart.
 */
internal fun CareItem(
    dataItem: CardDataItem,
    currentClickedItem: MutableState<String>,
    navHostController: NavHostController,
    vibrator: Vibrator,
    networkState: MutableState<Boolean>,
    dataList: SnapshotStateList<CardDataItem>,
    database: AppDatabase,
    mqttClient: MqttClient,
    gson: Gson,
    language: LanguageSetting,
    remoteNetworkDialog: MutableState<Boolean>,
    isDarkMode: Boolean,
    composer: Composer?,
    changed: Int,
    changed1: Int
) {
    // composer must be non-null, or the !! throws; the group opened here is closed by
    // endRestartGroup below, after the body has run.
    val c = composer!!.startRestartGroup(-1601384235)
    // The dialog flags are remembered inside this body, so each card keeps its own pair across
    // recompositions. For example, with isDarkMode true the title is White, the items LightGray
    // and the buttons 0xFF90CAF9; each colour is passed on as the Long of its packed value.
    val body: @Composable () -> Unit = {
        val current = LocalContext.current
        val scope = rememberCoroutineScope()
        val showingEditDialog = remember { mutableStateOf(false) }
        val showDeleteDialog = remember { mutableStateOf(false) }
        val titleColor = (if (isDarkMode) Color.White else Color.Black).value.toLong()
        val itemColor = (if (isDarkMode) Color.LightGray else Color.DarkGray).value.toLong()
        val buttonColor = (if (isDarkMode) Color(0xFF90CAF9) else Color(0xFF1E88E5)).value.toLong()
        Card(
            onClick = careItemClick(dataItem, scope, currentClickedItem, navHostController),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 5.dp),
            colors = CardDefaults.cardColors(containerColor = if (isDarkMode) Color(0xFF2B2B2B) else Color.White)
        ) {
            // CareItem's changed and changed1 become the dirty and dirty1 parameters, and 0 is
            // passed as changed. Since 0 and 0x51 is 0, not 16, the skip check in
            // careItemCardContent does not fire for this call.
            careItemCardContent(
                titleColor, dataItem, current, itemColor, networkState, showingEditDialog, vibrator,
                buttonColor, showDeleteDialog, dataList, database, mqttClient, gson, language,
                remoteNetworkDialog, changed, changed1, this, currentComposer, 0
            )
        }
    }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(c, 1)
    // endRestartGroup returns null when there is no scope to restart; otherwise the registered
    // lambda recomposes the card by calling CareItemContent with the captured arguments and the
    // composer supplied at restart time.
    c.endRestartGroup()?.updateScope { recomposer, _ ->
        CareItemContent(
            dataItem, currentClickedItem, navHostController, vibrator, networkState, dataList, database,
            mqttClient, gson, language, remoteNetworkDialog, isDarkMode, recomposer, changed, changed1
        )
    }
}

/**
 * Forwards every argument to CareItem unchanged except the two change values. changed is ORed with
 * 1 before x_2.i, so 0 becomes 1 and 16 becomes 17, while changed1 goes through x_2.i as it is.
 */
internal fun CareItemContent(
    dataItem: CardDataItem,
    currentClickedItem: i1_2<String>,
    navHostController: NavHostController,
    vibrator: Vibrator,
    networkState: i1_2<Boolean>,
    dataList: SnapshotStateList<CardDataItem>,
    database: AppDatabase,
    mqttClient: MqttClient,
    gson: Gson,
    language: LanguageSetting,
    remoteNetworkDialog: i1_2<Boolean>,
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
