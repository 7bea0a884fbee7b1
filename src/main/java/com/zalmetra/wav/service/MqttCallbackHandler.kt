/*
 * Each arriving message is passed to handleMessageArrived in a coroutine launched on mqttClient.
 * The call carries the card list, analysis flag, navigation controller, context and clicked-item
 * state held here. The connection callbacks only resubscribe or log.
 */
package com.zalmetra.wav.service

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController
import com.zalmetra.wav.model.history.CardDataItem
import kotlinx.coroutines.launch
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttMessage

/**
 * Hands every message to handleMessageArrived in the client's scope and subscribes again after a
 * reconnect.
 */
class MqttCallbackHandler(
    private val mqttClient: MqttClient,
    private val dataList: SnapshotStateList<CardDataItem>,
    private val analyzeStatus: MutableState<Boolean>,
    private val navHostController: NavHostController,
    private val context: Context,
    private val currentClickedItem: MutableState<String>
) : MqttCallbackExtended {

    override fun connectComplete(reconnect: Boolean, serverURI: String?) {
        // The result topic is subscribed again only on a reconnect, and a first connect (reconnect
        // false) subscribes nothing here.
        if (reconnect) MqttClient.subscribeTopic(mqttClient, MqttClient.resultTopic)
    }

    override fun connectionLost(cause: Throwable?) {
        // The loss is only logged, and nothing here starts a reconnect.
        Log.w("mqtt-server_", "connection lost", cause)
    }

    override fun messageArrived(topic: String?, message: MqttMessage) {
        // messageArrived returns once the coroutine is launched, not when handling ends.
        mqttClient.launch {
            handleMessageArrived(message, dataList, analyzeStatus, navHostController, context, topic, currentClickedItem)
        }
    }

    /**
     * Delivery of published messages needs no handling.
     */
    override fun deliveryComplete(token: IMqttDeliveryToken?) {
    }
}
