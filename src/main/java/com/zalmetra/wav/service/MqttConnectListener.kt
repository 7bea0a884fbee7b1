package com.zalmetra.wav.service

import android.util.Log
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

/**
 * Subscribes to the result topic once the connect succeeds; code is the action, as in
 * MqttActionCallback.
 */
class MqttConnectListener(private val client: MqttClient, private val code: Int) : IMqttActionListener {
    override fun onSuccess(asyncActionToken: IMqttToken?) {
        // Subscribes after every successful connect, whatever code is.
        MqttClient.subscribeTopic(client, MqttClient.resultTopic)
    }

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        // Failures are logged with the code, and the connect is not retried.
        Log.e("mqtt-server_", "action $code failed", exception)
    }
}
