/*
 * Runs MainPageStartup directly in an MqttClient's scope, with an in-memory Room database placed
 * in AppState and a NavHostController that knows only the home and chart routes. Once the
 * subscription shows in the log, it inserts one card into both the state list and the database,
 * publishes a recording to the upload topic, and waits for the navigation to reach the chart. It
 * then checks that the card was updated and marked as the clicked item.
 */
package com.zalmetra.wav.frame

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.service.post.PostData
import com.zalmetra.wav.model.service.post.ReverbData
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.service.AppState
import com.zalmetra.wav.service.MqttClient
import config.DefaultIds
import java.net.URI
import kotlinx.coroutines.launch
import org.eclipse.paho.android.service.MqttService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import routes.ChartRoute
import routes.HomeRoute
import standin.AnalysisStandIn
import standin.ApiStandIn
import standin.Broker
import standin.Wavs

/** The start-up against the broker and the stand-ins: connect, subscribe, upload, result. */
@RunWith(RobolectricTestRunner::class)
class MainPageStartupBrokerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val broker = Broker()
    private lateinit var api: ApiStandIn
    private lateinit var analysis: AnalysisStandIn
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        broker.start()
        // The base address is read once per run, so every test that starts the API stand-in uses its port.
        val base = System.getProperty("wav.base.url")
        // Port 0 is used when the property is unset; the property is then replaced with the
        // server's real base URL.
        api = ApiStandIn(base?.let { URI(it).port } ?: 0, broker).start()
        System.setProperty("wav.base.url", api.baseUrl())
        analysis = AnalysisStandIn(broker).start()
        // AppState.database points the app's code at this in-memory database; tearDown clears it
        // again.
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        AppState.database = db
        AppState.toast = null
        // The host's part: Robolectric binds no real service by itself.
        val service = Robolectric.buildService(MqttService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MqttService::class.java), service.onBind(Intent())
        )
    }

    @After
    fun tearDown() {
        // Stops in the reverse order of start-up and clears AppState.database, so no later code
        // reaches the closed database through it.
        analysis.stop()
        api.stop()
        broker.stop()
        db.close()
        AppState.database = null
    }

    /**
     * Idles the main looper and sleeps 20 ms per round until the condition holds; after 30 s it
     * fails with the broker's log attached.
     */
    private fun idleUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what\n${broker.log()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun uploadedRecordingIsAnalysedAndShownInTheChart() {
        val mqttClient = MqttClient()
        val dataList = mutableStateListOf<CardDataItem>()
        val analyzeStatus = mutableStateOf(true)
        val currentClickedItem = mutableStateOf("")
        // Home is the start route and Chart the target; both destinations draw nothing.
        val nav = NavHostController(app).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = HomeRoute.route) {
                composable(HomeRoute.route) {}
                composable(ChartRoute.route) {}
            }
        }
        // MainPageStartup runs inside the client's own coroutine scope.
        mqttClient.launch {
            MainPageStartup(app, mqttClient, dataList, analyzeStatus, nav, mutableStateOf(true), mutableStateOf(false), currentClickedItem)
        }
        // Nothing is published until the app logs its subscription to the result topic.
        idleUntil("the subscription") { ShadowLog.getLogsForTag("mqtt-server_").any { it.msg == "subscribed to ${MqttClient.resultTopic}" } }

        // The card and its history row share the key rec1, which the upload also carries; the row
        // starts with analyzed and received set to 0.
        dataList.add(CardDataItem("rec1", null, null, 1L, false, 1))
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO history (primaryKey, createdTime, analyzed, received, deleted, dataOfFunType) VALUES (?, 1, 0, 0, 0, 1)",
            arrayOf("rec1")
        )
        // Publishes the recording on reverbMeterUpload with DefaultIds.REVERB_METER and the
        // current time.
        MqttClient.publishMessage(
            mqttClient, "reverbMeterUpload",
            PostData(ReverbData("rec1", Wavs.decayingNoise(0.8, 3.0)), DefaultIds.REVERB_METER, System.currentTimeMillis())
        )
        // The assertions below run once navigation has reached the chart route.
        idleUntil("the result") { nav.currentDestination?.route == ChartRoute.route }

        // The card is now analysed, has a reverberation value, and is the one marked as clicked.
        assertTrue(dataList[0].analyzed)
        assertTrue(!dataList[0].reverberation.isNullOrEmpty())
        assertEquals("rec1", currentClickedItem.value)
    }
}
