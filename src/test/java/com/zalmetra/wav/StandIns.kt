package com.zalmetra.wav

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import com.zalmetra.wav.service.MqttClient
import org.eclipse.paho.android.service.MqttService
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.AnalysisStandIn
import standin.ApiStandIn
import standin.Broker
import java.net.URI

/**
 * The broker, the app's HTTP API and the analysis service on this machine (the base setting's port),
 * and the host's part: Paho's MqttService bound through Robolectric, which binds no real service,
 * and the sticky connectivity broadcast that Android delivers when the main page registers its receiver.
 */
class StandIns : ExternalResource() {
    val broker = Broker()
    lateinit var api: ApiStandIn
    lateinit var analysis: AnalysisStandIn

    override fun before() {
        broker.start()
        // It takes the port of WavConstant.WebUrl, so the app's fixed base address reaches it.
        api = ApiStandIn(URI(WavConstant.WebUrl).port, broker).start()
        analysis = AnalysisStandIn(broker).start()
        val app: Application = ApplicationProvider.getApplicationContext()
        val service = Robolectric.buildService(MqttService::class.java).create().get()
        // Binds to MqttService get this service's binder, because Robolectric binds no real
        // service.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MqttService::class.java), service.onBind(Intent())
        )
        // The broadcast is sticky, so a receiver registered later still gets it when it registers.
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun after() {
        // Stopped in reverse order of starting, with the broker last because the other two use it.
        analysis.stop()
        api.stop()
        broker.stop()
    }

    /** Runs the main looper and the rule's effects until the app has subscribed to its result topic. */
    fun awaitSubscription(rule: ComposeTestRule) {
        // The loop allows 60 s. The app logs the subscription under the tag "mqtt-server_", and
        // that log line is what the loop waits for; on timeout the broker's log goes into the
        // failure message.
        val deadline = System.currentTimeMillis() + 60_000
        while (ShadowLog.getLogsForTag("mqtt-server_").none { it.msg == "subscribed to ${MqttClient.resultTopic}" }) {
            check(System.currentTimeMillis() < deadline) { "no subscription\n${broker.log()}" }
            // waitForIdle runs the main looper and pending composition work between polls.
            rule.waitForIdle()
            Thread.sleep(20)
        }
    }
}
