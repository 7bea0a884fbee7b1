/*
 * Builds the main screen by wrapping MainPageScaffold in a full-screen Surface that uses the
 * theme's background colour. The caller's state holders are passed through as the same objects, so
 * the scaffold reads and writes state the caller owns. The only value computed here is the
 * dark-mode flag, which is collected from the theme view model.
 */
package com.zalmetra.wav.frame

import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.model.seeting.system.ThemeViewModel
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.room.update.UpdateEntity
import com.zalmetra.wav.service.MqttClient

@Composable
internal fun MainPageContent(
    networkState: MutableState<Boolean>,
    language: LanguageSetting,
    themeViewModel: ThemeViewModel,
    navHostController: NavHostController,
    mqttClient:MqttClient,
    confirmStatus: MutableState<Boolean>,
    informDialog: MutableState<Boolean>,
    remoteNetworkDialog: MutableState<Boolean>,
    historyPage: MutableIntState,
    firstUpdate: MutableState<UpdateEntity?>,
    dataList: SnapshotStateList<CardDataItem>,
    database: AppDatabase,
    analyzeStatus: MutableState<Boolean>,
    currentClickedItem: MutableState<String>
) {
    // remember keeps the same flow reference across recompositions, and collectAsState turns it
    // into Compose state, so a theme change recomposes this screen.
    val isDarkMode =
        remember { themeViewModel.state }.collectAsState()

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background,
    ) {
            // Arguments are positional, so their order must match MainPageScaffold's parameter
            // list. Reading isDarkMode.value here ties the scaffold to theme updates.
            MainPageScaffold(
                20.sp,
                networkState,
                language,
                isDarkMode.value,
                null,
                themeViewModel,
                navHostController,
                mqttClient,
                confirmStatus,
                informDialog,
                remoteNetworkDialog,
                historyPage,
                firstUpdate,
                dataList,
                database,
                analyzeStatus,
                currentClickedItem,
            )
    }


}
