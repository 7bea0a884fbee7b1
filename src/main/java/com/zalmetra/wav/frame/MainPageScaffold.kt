/*
 * Lays out the main screen. A Material3 Scaffold holds a bottom bar that switches tabs through the
 * shared NavHostController, and the tab graph fills the remaining space. The main screen dialogs
 * are composed beside the Scaffold. Every state object comes from the caller and is passed on
 * unchanged, so a write made in any tab or dialog is seen by all the others.
 */
package com.zalmetra.wav.frame

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.TextUnit
import androidx.navigation.NavHostController
import com.zalmetra.wav.frame.screen.bottom.BottomBarNav
import com.zalmetra.wav.frame.screen.bottom.BottomBarNavGraph
import com.zalmetra.wav.frame.screen.main.MainScreenDialogs
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.model.seeting.system.ThemeViewModel
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.room.update.UpdateEntity
import com.zalmetra.wav.service.MqttClient

/**
 * 主页框架：底部导航栏与当前标签页，以及主页对话框
 */
@Composable
internal fun MainPageScaffold(
    fontSize: TextUnit,
    networkState: MutableState<Boolean>,
    language: LanguageSetting,
    isDarkMode: Boolean,
    modifier: Modifier?,
    themeViewModel: ThemeViewModel,
    navHostController: NavHostController,
    mqttClient: MqttClient,
    confirmStatus: MutableState<Boolean>,
    informDialog: MutableState<Boolean>,
    remoteNetworkDialog: MutableState<Boolean>,
    historyPage: MutableIntState,
    firstUpdate: MutableState<UpdateEntity?>,
    dataList: SnapshotStateList<CardDataItem>,
    database: AppDatabase,
    analyzeStatus: MutableState<Boolean>,
    currentClickedItem: MutableState<String>,
) {
    // A null modifier falls back to the empty Modifier.
    Scaffold(
        modifier = modifier ?: Modifier,
        bottomBar = { BottomBarNav(navHostController, isDarkMode, currentComposer, 0) }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Besides the shared list, database, MQTT client and dialog flags, the graph also gets
            // the app's private files directory.
            BottomBarNavGraph(
                navHostController, dataList, database, mqttClient, LocalContext.current.filesDir, analyzeStatus,
                networkState, confirmStatus, remoteNetworkDialog, historyPage, isDarkMode, language,
                currentClickedItem, currentComposer, 0, 0
            )
        }
    }
    MainScreenDialogs.InformDialog(database, language, currentComposer, 0)
    MainScreenDialogs.RemoteNetworkInfo(remoteNetworkDialog, language, currentComposer, 0)
    // UpdateDialog is composed only while firstUpdate holds an entity. The cast to a non-null
    // MutableState<UpdateEntity> relies on this check. Setting firstUpdate back to null removes
    // the dialog on the next recomposition.
    if (firstUpdate.value != null) {
        @Suppress("UNCHECKED_CAST")
        MainScreenDialogs.UpdateDialog(
            database, LocalContext.current.applicationContext, language, firstUpdate as MutableState<UpdateEntity>,
            informDialog, currentComposer, 0
        )
    }
}
