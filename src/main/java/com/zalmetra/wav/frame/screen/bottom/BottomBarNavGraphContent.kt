/*
 * Wraps the bottom-bar navigation graph call as a function object taking a Composer and an Int. It
 * holds the state holders, services and settings that BottomBarNavGraph needs, and on each call
 * forwards them along with the composer it receives. The two changed flag words captured at
 * construction are re-encoded with updateChangedFlags on every call, and the first has its lowest
 * bit forced on.
 */
package com.zalmetra.wav.frame.screen.bottom

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.service.MqttClient
import java.io.File

/**
 * The state arguments are the caller's own instances, so the navigation graph reads and writes the
 * same objects the caller observes. changed and changed1 are bit flags for the Compose runtime,
 * not app data.
 */
class BottomBarNavGraphContent(
    private val navHostController: NavHostController,
    private val dataList: SnapshotStateList<CardDataItem>,
    private val database: AppDatabase,
    private val mqttClient: MqttClient,
    private val basePathFile: File,
    private val analyzeStatus: MutableState<Boolean>,
    private val networkState: MutableState<Boolean>,
    private val confirmStatus: MutableState<Boolean>,
    private val remoteNetworkDialog: MutableState<Boolean>,
    private val historyPage: MutableIntState,
    private val isDarkMode: Boolean,
    private val language: LanguageSetting,
    private val currentClickedItem: MutableState<String>,
    private val changed: Int,
    private val changed1: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * The index argument is ignored; only the composer is passed on.
     */
    override fun invoke(
        composer: Composer?,
        index: Int
    ) {
        // ORing 1 into changed before updateChangedFlags means the first flag word always reaches
        // BottomBarNavGraph with bit 0 set, whatever value was captured.
        BottomBarNavGraph(
            navController = navHostController,
            dataList = dataList,
            database = database,
            mqttClient = mqttClient,
            basePathFile = basePathFile,
            analyzeStatus = analyzeStatus,
            networkState = networkState,
            confirmStatus = confirmStatus,
            remoteNetworkDialog = remoteNetworkDialog,
            historyPage = historyPage,
            isDarkMode = isDarkMode,
            language = language,
            currentClickedItem = currentClickedItem,
            composer = composer,
            `$changed` = updateChangedFlags(changed or 1),
            `$changed1` = updateChangedFlags(changed1)
        )
    }
}
