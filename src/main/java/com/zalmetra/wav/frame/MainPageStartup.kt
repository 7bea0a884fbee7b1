package com.zalmetra.wav.frame

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController
import com.zalmetra.wav.model.history.CardDataItem
import config.DefaultIds
import com.zalmetra.wav.service.MqttCallbackHandler
import com.zalmetra.wav.service.MqttClient
import com.zalmetra.wav.service.MqttConnectListener
import com.zalmetra.wav.tools.HttpClientHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.MqttException

internal suspend fun MainPageStartup(
    context: Context,
    mqttClient:MqttClient,
    dataList: SnapshotStateList<CardDataItem>,
    analyzeStatus: MutableState<Boolean>,
    navHostController: NavHostController,
    networkState: MutableState<Boolean>,
    confirmStatus: MutableState<Boolean>,
    currentClickedItem: MutableState<String>
){
    // Client setup runs on the IO dispatcher. mqttClient itself holds the connection; the Android
    // service behind it is Paho's MqttService, which the client binds.
    withContext(Dispatchers.IO){
        // Throws if the API client holder was never initialised.
        val config = HttpClientHolder.apiClient!!

        //管理服务器信息
        val logServeInform = mapOf<String,String?>(
            "l" to config.fetchValue("l"),
            "u" to config.fetchValue("u"),
            "ttp" to config.fetchValue("ttp"),
            "cp" to config.fetchValue("cp"),
            "31" to config.fetchValue("31"),
            "34" to config.fetchValue("34"),
            "08" to config.fetchValue("08")
        )

        // A null "l" value from the config reaches the client constructor unchecked.
        val client = MqttAndroidClient(
            context,
            logServeInform["l"],
            DefaultIds.CLIENT_ID
        )
        client.setCallback(
            MqttCallbackHandler(
                mqttClient,
                dataList,
                analyzeStatus,
                navHostController,
                context,
                currentClickedItem
            )
        )
        // Assigned before connect, so the connect listener finds it.
        mqttClient.client = client
        try {
            // connect is asynchronous; the listener reports the outcome, and an MqttException
            // thrown synchronously is reported through the same listener.
            client.connect(
                mqttClient.buildConnectOptions(logServeInform),
                null,
                MqttConnectListener(mqttClient, 1)
            )
        } catch (e: MqttException) {
            // The options are kept, so checkConnection tries again before the next recording.
            MqttConnectListener(mqttClient, 1).onFailure(null, e)
        }
        mqttClient
    }
}
