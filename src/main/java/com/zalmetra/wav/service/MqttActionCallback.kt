package com.zalmetra.wav.service

import android.util.Log
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

/**
 * Outcome of an action of client: code 1 is a reconnect (subscribes again on success), 0 a
 * disconnect, 2 a publish.
 */
class MqttActionCallback(private val client: MqttClient, private val code: Int) : IMqttActionListener {
    override fun onSuccess(asyncActionToken: IMqttToken?) {
        // Only a successful reconnect subscribes again. Success of a disconnect or a publish does
        // nothing.
        if (code == 1) MqttClient.subscribeTopic(client, MqttClient.resultTopic)
    }

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        // A failure of any code is only logged, and nothing is retried.
        Log.e("mqtt-server_", "action $code failed", exception)
    }
}
