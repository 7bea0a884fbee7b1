package com.zalmetra.wav.frame.screen.history

import android.content.Context
import android.os.Vibrator
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import com.zalmetra.wav.frame.screen.history.screen.CareItem
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.history.RoomDataEdit
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.service.MqttClient
import com.zalmetra.wav.tools.GsonProvider
import history.CardDataEntity

@Composable
fun HistoryScreen(
    dataList: SnapshotStateList<CardDataItem>,
    showDialog: MutableState<Boolean>,
    currentClickedItem: MutableState<String>,
    navController: NavHostController,
    database: AppDatabase,
    networkState: MutableState<Boolean>,
    mqttClient: MqttClient,
    historyPage: MutableIntState,
    language: LanguageSetting,
    isDarkMode: Boolean
){
    // The vibrator is looked up from the current context on each recomposition and passed down to
    // every card.
    val vibrator = LocalContext.current.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    // 使用rememberLazyListState管理列表状态
    val listState = rememberLazyListState()

    // Loads history page historyPage (30 rows, newest first) from Room into dataList each time the
    // page number changes; rows already in the list (the same key) are not added twice.
    LaunchedEffect(historyPage.intValue) {
        val page = historyPage.intValue
        database.historyDao().getPage(PAGE_SIZE, page * PAGE_SIZE)
            .filter { row -> dataList.none { it.primaryKey == row.primaryKey } }
            .forEach { dataList.add(it.toCardDataItem(page)) }
    }

    // The list always scrolls (it scrolled only while an item was selected).
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Canceled items are skipped but stay in dataList, so dataList.size also counts canceled
        // entries.
        dataList.forEachIndexed { _, onecarditem ->
            if (!onecarditem.canceled) {
                item {
                    // key(primaryKey) keeps each card's composed state tied to its item, not to
                    // its position in the list.
                    key(onecarditem.primaryKey) {
                        CareItem(onecarditem, currentClickedItem,
                            navController, vibrator, networkState, dataList, database, mqttClient,
                            GsonProvider.gson, language, showDialog, isDarkMode, currentComposer, 0, 0)
                    }
                }
            }
        }
        // 数据达到一页时，滚动到最后一项再加载下一页
        // One loader item after the last card (it followed every stored card, so several loaders on
        // screen raised the page several times at once), shown only while the last page asked for
        // brought rows.
        if (dataList.size >= 30 && dataList.last().pageIndexLast == historyPage.intValue) {
            // This extra item is composed only when it is scrolled into view, so the page
            // count goes up as the user nears that point.
            item {
                // LaunchedEffect(Unit) runs once each time this item enters the
                // composition, so scrolling it out and back in raises historyPage again.
                LaunchedEffect(Unit) {
                    historyPage.intValue += 1
                }
            }
        }
    }
}

private const val PAGE_SIZE = 30

/** A stored history row as a card of the list, marked with the page it was loaded from. */
private fun CardDataEntity.toCardDataItem(page: Int) = CardDataItem(
    primaryKey = primaryKey,
    noisePeakRate = noisePeakRate,
    reverberation = reverberation,
    soundAbsorptionCoefficient = soundAbsorptionCoefficient,
    createdTime = createdTime,
    analyzed = analyzed,
    received = received,
    roomData = RoomDataEdit(roomName, roomLength, roomWidth, roomHeight, materialArea, roomAddress, roomRemark),
    pageIndexLast = page,
    dataOfFunType = dataOfFunType
)
