/*
 * Logs the outcome of subscribing to topic under the tag mqtt-server_, at info level on success
 * and at error level with the exception on failure.
 */
package com.zalmetra.wav.service

import android.util.Log
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

class SubscribeCallback(private val client: MqttClient, private val topic: String) : IMqttActionListener {
    override fun onSuccess(asyncActionToken: IMqttToken?) {
        Log.i("mqtt-server_", "subscribed to $topic")
    }

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        Log.e("mqtt-server_", "subscribe to $topic failed", exception)
    }
}
