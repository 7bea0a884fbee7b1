/*
 * Builds the bottom-bar navigation graph, registering a composable destination for each route and
 * giving every screen the same shared state holders, database, MQTT client and base directory
 * captured at construction. Building the graph first sets currentPageIndex to 1. When composed,
 * the chart, history and setting destinations then write their own index (2, 3, 4), while the two
 * audio destinations reset the analysis flag and the clicked-item selection before showing
 * AudioScreen. The chart destination works out which item to plot from dataList and
 * currentClickedItem.
 */
package com.zalmetra.wav.frame.screen.bottom

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.zalmetra.wav.frame.screen.audio.AudioScreen
import com.zalmetra.wav.frame.screen.charts.ChartScreen
import com.zalmetra.wav.frame.screen.history.HistoryScreen
import com.zalmetra.wav.frame.screen.setting.screen.SettingList
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.service.MqttClient
import routes.ChartRoute
import routes.HistoryRoute
import routes.HomeRoute
import routes.SettingRoute
import java.io.File

/**
 * Destinations mutate these shared instances directly, so any other holder of the same objects
 * sees the changes.
 */
class BottomNavNavHostBuilder(
    private val currentPageIndex: MutableIntState,
    private val analyzeStatus: MutableState<Boolean>,
    private val currentClickedItem: MutableState<String>,
    private val mqttClient: MqttClient,
    private val basePathFile: File,
    private val dataList: SnapshotStateList<CardDataItem>,
    private val networkState: MutableState<Boolean>,
    private val language: LanguageSetting,
    private val confirmStatus: MutableState<Boolean>,
    private val remoteNetworkDialog: MutableState<Boolean>,
    private val dirty: Int,
    private val isDarkMode: Boolean,
    private val dirty1: Int,
    private val navHostController: NavHostController,
    private val database: AppDatabase,
    private val historyPage: MutableIntState
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(
        builder: NavGraphBuilder
        ) {
        // This runs once per graph build, before any destination composes, so the index starts at
        // 1 even though the home destination never writes it.
        currentPageIndex.value = 1

        // Because analyzeStatus and currentClickedItem are cleared on every composition, returning
        // here always turns off real-time analysis and drops any chart selection.
        builder.composable(route = HomeRoute.route) {
            analyzeStatus.value = false
            currentClickedItem.value = ""
            AudioScreen(
                mqttClient = mqttClient,
                basePathFile = basePathFile,
                dataList = dataList,
                realTime = analyzeStatus,
                connectionStatus = networkState,
                language = language,
                remoteState = confirmStatus,
                networkDialog = remoteNetworkDialog,
                currentIndex = currentPageIndex,
            )
        }

        // The literal "Audio" route shows the same audio screen with the same resets, giving a
        // second route to it.
        builder.composable(route = "Audio") {
            analyzeStatus.value = false
            currentClickedItem.value = ""
            AudioScreen(
                mqttClient = mqttClient,
                basePathFile = basePathFile,
                dataList = dataList,
                realTime = analyzeStatus,
                connectionStatus = networkState,
                language = language,
                remoteState = confirmStatus,
                networkDialog = remoteNetworkDialog,
                currentIndex = currentPageIndex,
            )
        }

        builder.composable(route = ChartRoute.route) {
            currentPageIndex.value = 2
            // An explicit selection wins, then the first analyzed item in list order, otherwise a
            // placeholder. For example, with items A (analyzed false) and B (analyzed true) and a
            // blank selection, B is charted; with an empty list the placeholder is used whatever
            // the selection is.
            val currentData = if (dataList.isNotEmpty()) {
                if (currentClickedItem.value.isNotBlank()) {
                    // A non-blank selection must match some item's primaryKey, because first
                    // throws NoSuchElementException when no item matches.
                    dataList.first { it.primaryKey == currentClickedItem.value }
                } else {
                    val filteredList = dataList.filter { it.analyzed }
                    if (filteredList.isNotEmpty()) {
                        filteredList[0]
                    } else {
                        // The placeholder holds seven semicolon-separated zero values for each
                        // metric and is flagged analyzed with dataOfFunType 1.
                        CardDataItem(
                            primaryKey = "primary",
                            noisePeakRate = "0.00;0.00;0.00;0.00;0.00;0.00;0.00",
                            reverberation = "0.00;0.00;0.00;0.00;0.00;0.00;0.00",
                            analyzed = true,
                            dataOfFunType = 1
                        ).also {
                            // isDefault is the only field here that tells this placeholder apart
                            // from a real item, and both placeholder branches set it.
                            it.isDefault = true
                        }
                    }
                }
            } else {
                // The same placeholder is built when dataList is empty, so the two copies must be
                // kept identical.
                CardDataItem(
                    primaryKey = "primary",
                    noisePeakRate = "0.00;0.00;0.00;0.00;0.00;0.00;0.00",
                    reverberation = "0.00;0.00;0.00;0.00;0.00;0.00;0.00",
                    analyzed = true,
                    dataOfFunType = 1
                ).also {
                    it.isDefault = true
                }
            }
            ChartScreen(
                currentItem = currentData,
                language = language,
                isDarkMode = isDarkMode
            )
        }

        builder.composable(route = HistoryRoute.route) {
            // History receives currentClickedItem and the nav controller, and currentClickedItem
            // is the value the chart destination reads to pick its item.
            currentPageIndex.value = 3
            HistoryScreen(
                dataList = dataList,
                showDialog = remoteNetworkDialog,
                currentClickedItem = currentClickedItem,
                navController = navHostController,
                database = database,
                networkState = networkState,
                mqttClient = mqttClient,
                historyPage = historyPage,
                language = language,
                isDarkMode = isDarkMode
            )
        }

        builder.composable(route = SettingRoute.route) {
            // Settings receives only network, dialog and MQTT state plus the theme flag; language
            // is not passed.
            currentPageIndex.value = 4
            SettingList(
                networkState = networkState,
                remoteNetworkDialog = remoteNetworkDialog,
                mqttClient = mqttClient,
                isDarkMode = isDarkMode
            )
        }
    }
}
