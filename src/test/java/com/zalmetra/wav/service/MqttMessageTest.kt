/*
 * Feeds MQTT messages to MqttCallbackHandler and checks their effects on the card list, an
 * in-memory Room database, navigation and toasts; it also covers the reconnect path of
 * MqttClient.checkConnection. setUp installs a fresh in-memory AppDatabase into AppState, sets
 * AppState.toast to null, and builds a NavHostController with only the home and chart routes,
 * starting at home. tearDown closes the database and clears AppState.database. deliver builds a
 * handler over the shared state, then pumps the main looper until every child job of mqttClient's
 * scope has finished. Results, rows and the destination can therefore be asserted right after it
 * returns.
 */
package com.zalmetra.wav.service

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zalmetra.wav.R
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.room.history.AppDatabase
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import routes.ChartRoute
import routes.HomeRoute

@RunWith(RobolectricTestRunner::class)
class MqttMessageTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var db: AppDatabase
    /**
     * Its coroutine context's Job is what deliver watches; the reconnect test swaps its client for
     * a recording one.
     */
    private val mqttClient = MqttClient()
    private val dataList = mutableStateListOf<CardDataItem>()
    private val analyzeStatus = mutableStateOf(true)
    private val currentClickedItem = mutableStateOf("")
    private lateinit var nav: NavHostController

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        // Tests read rows back from db, so it must be the database AppState hands out.
        AppState.database = db
        AppState.toast = null
        nav = NavHostController(context).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            // Only these two destinations exist; the result tests read currentDestination to see
            // whether the handler moved from home to chart.
            graph = createGraph(startDestination = HomeRoute.route) {
                composable(HomeRoute.route) {}
                composable(ChartRoute.route) {}
            }
        }
    }

    @After
    fun tearDown() {
        db.close()
        AppState.database = null
    }

    /** Delivers a message as Paho does and waits for its handling to finish. */
    private fun deliver(topic: String?, json: String) {
        MqttCallbackHandler(mqttClient, dataList, analyzeStatus, nav, context, currentClickedItem)
            .messageArrived(topic, MqttMessage(json.toByteArray()))
        // Handling runs as children of the client's Job; the !! fails the test if its context
        // carries no Job.
        val scope = mqttClient.coroutineContext[Job]!!
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper between checks so that work posted there can run, and gives up
        // after 10 s; the assertion below then fails if a child is still active.
        while (scope.children.any { it.isActive } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertFalse("message still being handled", scope.children.any { it.isActive })
    }

    /** A pending reverberation card (type 1); its history row is written when its result comes. */
    private fun pendingCard(key: String) {
        dataList.add(CardDataItem(key, null, null, 1L, false, 1))
    }

    @Test
    fun resultForPendingCardUpdatesCardRowAndOpensChart() {
        pendingCard("k1")
        // A complete result for k1, with reverberation "0.8,0.7" and funType 1, matching the
        // pending card.
        deliver(MqttClient.resultTopic, """{"primaryKey":"k1","noisePeakRate":"42.0","reverberation":"0.8,0.7","funType":1}""")

        // Afterwards, the card is analyzed with the result's reverberation, and the history row
        // for k1 is analyzed and received with the peak rate. The app is also on the chart route
        // with k1 selected, and analyzeStatus is switched off.
        assertTrue(dataList[0].analyzed)
        assertEquals("0.8,0.7", dataList[0].reverberation)
        val row = runBlocking { db.historyDao().getBy("k1") }!!
        assertTrue(row.analyzed && row.received)
        assertEquals("42.0", row.noisePeakRate)
        assertEquals(ChartRoute.route, nav.currentDestination?.route)
        assertEquals("k1", currentClickedItem.value)
        assertFalse(analyzeStatus.value)
    }

    @Test
    fun invalidResultIsRefusedWithTheAppsMessage() {
        pendingCard("k2")
        // Same shape as a good result but without reverberation, which leads to refusal.
        deliver(MqttClient.resultTopic, """{"primaryKey":"k2","noisePeakRate":"42.0","funType":1}""")

        val refusal = context.getString(R.string.illegal_signal_retry)
        // The refusal text is illegal_signal_retry: it is shown as the latest toast and stored as
        // the row's reverberation, while the card stays unanalyzed and navigation stays on home.
        assertEquals(refusal, ShadowToast.getTextOfLatestToast())
        assertFalse(dataList[0].analyzed)
        assertEquals(refusal, runBlocking { db.historyDao().getBy("k2") }!!.reverberation)
        assertEquals(HomeRoute.route, nav.currentDestination?.route)
    }

    @Test
    fun notificationIsStoredUnread() {
        // A message with a null topic and notification fields is stored under its id, with
        // contents saved as content and isRead false.
        deliver(null, """{"id":"n1","contents":"Hello","sendAt":"now","sendType":"0","status":true,"timestamp":5}""")

        val stored = runBlocking { db.notificationDao().getById("n1") }
        assertEquals("Hello", stored.content)
        assertFalse(stored.isRead)
    }

    @Test
    fun lostConnectionIsRetriedByCheckConnection() {
        val client = DisconnectedClient(context)
        mqttClient.client = client
        mqttClient.connectOptions = MqttConnectOptions()

        // While disconnected, checkConnection returns false and starts a connect with mqttClient's
        // own connectOptions, the same instance.
        assertFalse(mqttClient.checkConnection())
        assertSame(mqttClient.connectOptions, client.connectedWith)
        // Reporting that connect as successful makes the client subscribe to resultTopic.
        client.listener!!.onSuccess(null)
        assertEquals(MqttClient.resultTopic, client.subscribedTo)
    }

    /**
     * Records instead of connecting: isConnected is always false, and connect and subscribe only
     * store their arguments and return null tokens.
     */
    private class DisconnectedClient(context: Context) : MqttAndroidClient(context, "ssl://127.0.0.1:8883", "test") {
        var connectedWith: MqttConnectOptions? = null
        var listener: IMqttActionListener? = null
        var subscribedTo: String? = null

        override fun isConnected() = false

        override fun connect(options: MqttConnectOptions?, userContext: Any?, callback: IMqttActionListener?): IMqttToken? {
            connectedWith = options
            listener = callback
            return null
        }

        override fun subscribe(topic: String?, qos: Int, userContext: Any?, callback: IMqttActionListener?): IMqttToken? {
            subscribedTo = topic
            return null
        }

        // Members of mqttv3 1.2.5 that Paho's Android client 1.1.1 predates.
        override fun removeMessage(token: IMqttDeliveryToken?) = false
        override fun reconnect() {}
        override fun getInFlightMessageCount() = 0
    }
}
