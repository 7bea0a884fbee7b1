/*
 * Routes one MQTT message by its topic. Topics containing the analysis prefix go to
 * handlePublishAnalyzed, and null or blank topics go to saveNotification. Any other topic is
 * dropped without action. Both handlers run on the IO dispatcher and share a database and a Toast
 * cached in AppState, so repeated messages reuse them.
 */
package com.zalmetra.wav.service

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.room.history.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.eclipse.paho.client.mqttv3.MqttMessage

/** * 该方法是一个挂起函数，表示它是协程的一部分。
 * 挂起函数可以在协程中被调用，但不能在普通的函数或方法中调用。
 * * @param message MQTT消息对象，包含了消息的相关信息，如消息内容、主题等。
 * @param dataList 包含设备列表的快照状态列表，用于存储设备信息。
 * @param analyzeStatus 分析状态的可变状态，表示分析是否正在进行。
 * @param navHostController 导航主机控制器，用于在界面之间进行导航。
 * @param context 应用程序的上下文，用于获取应用程序资源等操作。
 * @param topic MQTT主题，表示消息的目标主题。
 * @param currentClickedItem 当前点击的设备信息，用于跟踪用户最近点击的设备。
 */
suspend fun handleMessageArrived(
    message: MqttMessage,
    dataList: SnapshotStateList<CardDataItem>,
    analyzeStatus: MutableState<Boolean>,
    navHostController: NavHostController,
    context: Context,
    topic: String?,
    currentClickedItem: MutableState<String>
    ) {
    // Takes the database from AppState if it is there; otherwise it opens it and stores it back so
    // later messages reuse it.
    val db = AppState.database ?: AppDatabase.getDatabase(context).also { AppState.database = it }

    //Toast 只创建一次并复用：
    val toast = AppState.toast ?: Toast.makeText(context, "", Toast.LENGTH_SHORT).also { AppState.toast = it }

    // Uses contains rather than a prefix test, so the prefix can appear anywhere in the topic.
    if (topic != null && topic.contains("boxing/Adali/")) {
        withContext(Dispatchers.IO) {
        handlePublishAnalyzed(
            message,
            dataList,
            context,
            toast,
            analyzeStatus,
            db,
            currentClickedItem,
            navHostController
        )
        }
    } else if (topic.isNullOrBlank()) {
        // Null or blank topic: the message is stored as a notification.
        withContext(Dispatchers.IO) {
            saveNotification(message, db)
        }
    }
}
