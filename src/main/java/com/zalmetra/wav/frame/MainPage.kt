/*
 * Builds the root of the main screen. It creates the state that every tab and dialog shares, and
 * remember keeps that state across recompositions. The same objects go to the startup routine and
 * to MainPageContent, so both act on one copy. While MainPage is composed, it keeps the network
 * broadcast receiver registered. When it enters composition, it reads the newest stored update,
 * and the startup routine runs in its own coroutine.
 */
package com.zalmetra.wav.frame

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.model.seeting.system.ThemeViewModel
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.room.update.UpdateEntity
import com.zalmetra.wav.service.MqttClient

/**
 * 主页：持有各页面共用的状态，注册网络广播接收器，并显示主页内容
 */
@Suppress("DEPRECATION")
@Composable
internal fun MainPage(
    networkReceiver: BroadcastReceiver,
    themeViewModel: ThemeViewModel,
    language: LanguageSetting,
    networkState: MutableState<Boolean>
) {
    val context = LocalContext.current
    val navHostController = rememberNavController()
    // There is one MQTT client for each stay in composition, and startup and every screen below
    // get this same instance. A new client is made only if MainPage leaves composition and comes
    // back.
    val mqttClient = remember { MqttClient() }
    val confirmStatus = remember { mutableStateOf(false) }
    val informDialog = remember { mutableStateOf(false) }
    val remoteNetworkDialog = remember { mutableStateOf(false) }
    val historyPage = remember { mutableIntStateOf(0) }
    val firstUpdate = remember { mutableStateOf<UpdateEntity?>(null) }
    val dataList = remember { mutableStateListOf<CardDataItem>() }
    // The Room database is obtained once and reused. The update lookup below is keyed on it, so
    // that lookup runs once for each entry into composition.
    val database = remember { AppDatabase.getDatabase(context) }
    val analyzeStatus = remember { mutableStateOf(false) }
    val currentClickedItem = remember { mutableStateOf("") }

    // This effect is keyed on the receiver. A different receiver instance is unregistered before
    // the new one registers, and leaving composition unregisters it, so every register is paired
    // with an unregister.
    DisposableEffect(networkReceiver) {
        context.registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        onDispose { context.unregisterReceiver(networkReceiver) }
    }
    // 启动时读取本地保存的未处理更新，有则显示更新对话框
    LaunchedEffect(database) {
        firstUpdate.value = database.updateDao().latest(false)
        informDialog.value = firstUpdate.value != null
    }
    // This runs once for each entry into composition and is cancelled when MainPage leaves it.
    // Startup works through the navigation controller and the shared states it is given, not
    // through a return value.
    LaunchedEffect(Unit) {
        MainPageStartup(
            context,
            mqttClient,
            dataList,
            analyzeStatus,
            navHostController,
            networkState,
            confirmStatus,
            currentClickedItem
        )
    }

    MainPageContent(
        networkState,
        language,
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
        currentClickedItem
    )
}
