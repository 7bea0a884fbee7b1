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
import androidx.compose.runtime.key
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import com.zalmetra.wav.frame.screen.history.screen.HistoryCardContent
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.service.MqttClient
import com.zalmetra.wav.tools.Json

@Composable
fun HistoryScreen(
    dataList: SnapshotStateList<CardDataItem>,
    remoteNetworkDialog: MutableState<Boolean>,
    currentClickedItem: MutableState<CardDataItem?>,
    navHostController: NavHostController,
    database: AppDatabase,
    networkState: MutableState<Int>,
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
    // 根据currentClickedItem的状态，决定是否启用滚动
    val isScrollEnabled = currentClickedItem.value != null

    // Scrolling is enabled only while currentClickedItem holds an item; with none selected, the
    // user cannot scroll the list.
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        userScrollEnabled = isScrollEnabled
    ) {
        // Canceled items are skipped but stay in dataList, so dataList.size also counts canceled
        // entries.
        dataList.forEachIndexed { _, onecarditem ->
            if (!onecarditem.canceled) {
                item {
                    // key(primaryKey) keeps each card's composed state tied to its item, not to
                    // its position in the list.
                    key(onecarditem.primaryKey) {
                        HistoryCardContent(onecarditem, currentClickedItem,
                            navHostController, vibrator, networkState, dataList, database, mqttClient,
                            Json, language, remoteNetworkDialog, isDarkMode)
                    }
                }
                // 数据达到一页时，滚动到最后一项再加载下一页
                if (dataList.size >= 30 && onecarditem.pageIndexLast != -1) {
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
    }
}
