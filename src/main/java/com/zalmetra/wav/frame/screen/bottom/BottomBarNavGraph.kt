/*
 * Hosts the tab pages in a NavHost that starts at HomeRoute, passing the shared home-screen state
 * objects to the graph builder. The function opens a restart group and runs a composable lambda
 * that keeps the page index and a remembered builder. It then registers BottomBarNavGraphContent
 * to rerun it with the same arguments.
 */
package com.zalmetra.wav.frame.screen.bottom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.service.MqttClient
import routes.HomeRoute
import java.io.File

/**
 * 底部导航的页面：以 HomeRoute 为起点的 NavHost，四个标签页共用主页的状态
 */
fun BottomBarNavGraph(
    navController: NavHostController,
    dataList: SnapshotStateList<CardDataItem>,
    database: AppDatabase,
    mqttClient: MqttClient,
    basePathFile: File,
    analyzeStatus: MutableState<Boolean>,
    networkState: MutableState<Boolean>,
    confirmStatus: MutableState<Boolean>,
    remoteNetworkDialog: MutableState<Boolean>,
    historyPage: MutableIntState,
    isDarkMode: Boolean,
    language: LanguageSetting,
    currentClickedItem: MutableState<String>,
    composer: Composer?,
    `$changed`: Int,
    `$changed1`: Int
) {
    val restart = composer!!.startRestartGroup(1210843052)
    // currentPageIndex starts at 1 and survives recomposition. The builder is recreated only when
    // isDarkMode or language changes; all other arguments are captured when it is created.
    val body: @Composable () -> Unit = {
        val currentPageIndex = remember { mutableIntStateOf(1) }
        val builder = remember(isDarkMode, language) {
            // Both changed words are forwarded into the builder as plain values.
            BottomNavNavHostBuilder(
                currentPageIndex, analyzeStatus, currentClickedItem, mqttClient, basePathFile, dataList,
                networkState, language, confirmStatus, remoteNetworkDialog, `$changed`, isDarkMode, `$changed1`,
                navController, database, historyPage
            )
        }
        NavHost(navController = navController, startDestination = HomeRoute.route, builder = builder)
    }
    // Called with flags 1, the same force bit that the recompose classes set.
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(restart, 1)
    // Both changed words are stored unchanged for the rerun.
    restart.endRestartGroup()?.updateScope(
        BottomBarNavGraphContent(
            navController, dataList, database, mqttClient, basePathFile, analyzeStatus, networkState,
            confirmStatus, remoteNetworkDialog, historyPage, isDarkMode, language, currentClickedItem,
            `$changed`, `$changed1`
        )
    )
}
