/*
 * Drives HistoryScreen inside a small NavHost against an in-memory Room database and an MqttClient
 * whose Paho client is replaced by BrokerLink. BrokerLink reports a fixed connection state and
 * records every publish. Rows are written with raw SQL so each test controls createdTime and the
 * deleted flag. The screen's state holders live in test fields, so assertions read the list and
 * the network-dialog flag directly. Work the screen finishes on the main thread is awaited with
 * waitOnMain, and the chart route is replaced by a Text so navigation shows which key was clicked.
 */
package com.zalmetra.wav.frame.screen.history

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.compose.material3.Text
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.service.MqttClient
import kotlinx.coroutines.runBlocking
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import routes.ChartRoute
import routes.HistoryRoute

@RunWith(RobolectricTestRunner::class)
class HistoryScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * allowMainThreadQueries lets the raw inserts and the blocking reads in stored run on the
     * Robolectric test thread, which is the main thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * These four holders are passed into the screen as they are, so the screen writes to them and
     * the tests read or reset them.
     */
    private val dataList = mutableStateListOf<CardDataItem>()
    private val showDialog = mutableStateOf(false)
    private val currentClickedItem = mutableStateOf("")
    private val historyPage = mutableIntStateOf(0)

    /** The Paho client as the app holds it, answering "connected" as told and keeping what is published. */
    private class BrokerLink(context: Context, private val connected: Boolean) :
        MqttAndroidClient(context, "tcp://127.0.0.1:1883", "history-test") {
        // Each publish appends its topic and payload text in call order; tests expect exactly one
        // entry after a save or delete and none offline.
        val published = mutableListOf<Pair<String, String>>()
        // The answer is fixed at construction, so mqtt(false) makes the screen see the broker as
        // unreachable for the whole test.
        override fun isConnected() = connected
        // No token is returned and the callback is never called, so only the recorded pair shows
        // that a publish took place.
        override fun publish(topic: String, message: MqttMessage, userContext: Any?, callback: IMqttActionListener?): IMqttDeliveryToken? {
            published += topic to String(message.payload)
            return null
        }
        // These give fixed answers so the base client does no broker work when the screen calls
        // them.
        override fun removeMessage(token: IMqttDeliveryToken?) = false
        override fun reconnect() = Unit
        override fun getInFlightMessageCount() = 0
    }

    /**
     * Assigning client replaces the connection MqttClient would otherwise use; the published
     * extension casts it back, so it only works on clients built by mqtt.
     */
    private fun mqtt(connected: Boolean) = MqttClient().apply { client = BrokerLink(context, connected) }
    private val MqttClient.published get() = (client as BrokerLink).published

    /**
     * Every stored room gets length 5.0, width 4.0, height 3.0 and analysed results, so the edit
     * dialog has known numbers to show; deleted is written as 1 or 0.
     */
    private fun store(key: String, name: String, createdTime: Long, deleted: Boolean = false) =
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO history (primaryKey, roomName, roomAddress, roomRemark, roomLength, roomWidth, roomHeight, " +
                "noisePeakRate, reverberation, createdTime, analyzed, received, deleted, dataOfFunType, " +
                "soundAbsorptionCoefficient, materialArea) VALUES (?, ?, '', '', 5.0, 4.0, 3.0, '1', '0.5', ?, 1, 1, ?, 1, NULL, NULL)",
            arrayOf<Any>(key, name, createdTime, if (deleted) 1 else 0)
        )

    /**
     * networkState is always true here, so offline behaviour comes only from BrokerLink's
     * connection flag.
     */
    private fun show(mqttClient: MqttClient) = rule.setContent {
        val navController = rememberNavController()
        NavHost(navController, startDestination = HistoryRoute.route) {
            composable(HistoryRoute.route) {
                HistoryScreen(
                    dataList = dataList, showDialog = showDialog, currentClickedItem = currentClickedItem,
                    navController = navController, database = database, networkState = mutableStateOf(true),
                    mqttClient = mqttClient, historyPage = historyPage, language = LanguageSetting(context, "en"),
                    isDarkMode = false
                )
            }
            // Echoes the key the screen put into currentClickedItem before navigating, for example
            // "chart of k34".
            composable(ChartRoute.route) { Text("chart of ${currentClickedItem.value}") }
        }
    }

    /** Waits for work the actions finish on the main thread (list, dialog, toast). */
    private fun waitOnMain(condition: () -> Boolean) = rule.waitUntil(5000) {
        // Idling runs tasks posted to Robolectric's paused main looper, which the compose clock
        // alone does not run; the condition is then checked on each poll, for up to 5000 ms.
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * getBy is a suspending DAO call; the !! makes a missing row fail the test at once.
     */
    private fun stored(key: String) = runBlocking { database.historyDao().getBy(key)!! }

    private fun openEditDialog() {
        // The list loads asynchronously, so the Edit icon is awaited first; the click needs
        // exactly one match, so this helper suits only a single stored room.
        rule.waitUntil(5000) { rule.onAllNodesWithContentDescription("Edit").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Edit").performClick()
    }

    @After
    fun close() = database.close()

    @Test
    fun storedRoomsAreListedAndTheNextPageLoadsAtTheEnd() {
        // The deleted row has the newest createdTime of all, and the test later checks that it
        // never reaches the list.
        store("gone", "Deleted room", 99_000, deleted = true)
        // createdTime falls as the index grows, from 50_000 for k0 down to 49_966 for k34; "%02d"
        // keeps the names two digits wide, e.g. "Room 07".
        repeat(35) { store("k$it", "Room %02d".format(it), 50_000L - it) }
        show(mqtt(true))
        // The first load brings 30 of the 35 live rows.
        rule.waitUntil(5000) { dataList.size == 30 }
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Room 00"))
        rule.onNodeWithText("Room 00").assertIsDisplayed()
        // Scrolling to index 30, just past the first page, triggers the next page, which brings
        // the remaining 5.
        rule.onNode(hasScrollAction()).performScrollToIndex(30)
        rule.waitUntil(5000) { dataList.size == 35 }
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Room 34"))
        rule.onNodeWithText("Room 34").assertIsDisplayed()
        assertTrue(dataList.none { it.primaryKey == "gone" })
        // A tap on an analysed card opens its chart.
        rule.onNodeWithText("Room 34").performClick()
        rule.onNodeWithText("chart of k34").assertIsDisplayed()
    }

    @Test
    fun aPendingCardSaysAnalyzingAndARefusedOneItsMessage() {
        // The refusal text is read from resources so the assertion matches whatever text the card
        // stores for a refused signal.
        val refusal = context.getString(com.zalmetra.wav.R.string.illegal_signal_retry)
        // Only a few columns are set; analyzed 0 with the message in reverberation gives a refused
        // card.
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO history (primaryKey, roomName, reverberation, createdTime, analyzed, received, deleted, dataOfFunType) " +
                "VALUES (?, ?, ?, 2, 0, 1, 0, 1)",
            arrayOf("refused", "Hum room", refusal)
        )
        // This item exists only in dataList and not in the database, so a size of two shows the
        // loaded row is added beside it.
        dataList.add(CardDataItem("pending", null, null, 1L, false, 1))
        show(mqtt(true))
        rule.waitUntil(5000) { dataList.size == 2 }
        rule.onNodeWithText(refusal).assertIsDisplayed()
        // Only the pending card shows the analysing text; the refused one shows its message
        // instead.
        rule.onAllNodesWithText("Analyzing…").assertCountEquals(1)
    }

    @Test
    fun anInvalidFieldDisablesSaveAndShowsItsLabel() {
        store("k1", "Hall", 1_000)
        show(mqtt(true))
        openEditDialog()
        // Each number field shows the stored value under its own label.
        rule.onNode(hasSetTextAction() and hasText("Length (m)") and hasText("5.0")).assertIsDisplayed()
        rule.onNode(hasSetTextAction() and hasText("Height (m)") and hasText("3.0")).assertIsDisplayed()
        // Nine digits are too many for the field: its label changes to "Too long" while the typed
        // text stays, and Save becomes disabled.
        rule.onNode(hasSetTextAction() and hasText("Length (m)")).performTextReplacement("123456789")
        rule.onNode(hasSetTextAction() and hasText("Too long") and hasText("123456789")).assertIsDisplayed()
        rule.onNodeWithText("Save").assertIsNotEnabled()
    }

    @Test
    fun saveUpdatesTheRowTheListAndPublishesUpdate() {
        store("k1", "Hall", 1_000)
        val mqttClient = mqtt(true)
        show(mqttClient)
        openEditDialog()
        rule.onNode(hasSetTextAction() and hasText("Room name")).performTextReplacement("Studio")
        rule.onNode(hasSetTextAction() and hasText("Width (m)")).performTextReplacement("7.5")
        rule.onNodeWithText("Save").performClick()
        // The update lands on the main thread, so the list is polled through waitOnMain before the
        // row, the database and the toast are checked.
        waitOnMain { dataList[0].roomData.roomName == "Studio" }
        rule.onNodeWithText("Studio").assertIsDisplayed()
        assertEquals("Studio", stored("k1").roomName)
        assertEquals(7.5f, stored("k1").roomWidth)
        // The length was not edited and keeps the stored 5.0.
        assertEquals(5.0f, stored("k1").roomLength)
        // single() fails unless exactly one message was published.
        val (topic, payload) = mqttClient.published.single()
        assertEquals("reverbMeterUpdate", topic)
        // The payload is passed as the failure message, so a mismatch prints it.
        assertTrue(payload, payload.contains("\"msg\":\"UPDATE\"") && payload.contains("Studio"))
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deleteRemovesTheCardAndPublishesDelete() {
        store("k1", "Hall", 1_000)
        val mqttClient = mqtt(true)
        show(mqttClient)
        rule.waitUntil(5000) { dataList.isNotEmpty() }
        rule.onNodeWithContentDescription("Delete").performClick()
        // Delete asks for confirmation first; only CONFIRM carries it out.
        rule.onNodeWithText("CONFIRM").performClick()
        waitOnMain { dataList.isEmpty() }
        rule.onNodeWithText("Hall").assertDoesNotExist()
        // The row can still be read afterwards with deleted set, so the card leaves the list while
        // its row stays in the database.
        assertTrue(stored("k1").deleted)
        val (topic, payload) = mqttClient.published.single()
        assertEquals("reverbMeterUpdate", topic)
        // The delete payload carries the card's key as its data.
        assertTrue(payload, payload.contains("\"data\":\"k1\"") && payload.contains("\"msg\":\"DELETE\""))
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun offlineSaveAndDeleteOpenTheNetworkDialog() {
        store("k1", "Hall", 1_000)
        val mqttClient = mqtt(false)
        show(mqttClient)
        openEditDialog()
        rule.onNode(hasSetTextAction() and hasText("Room name")).performTextReplacement("Studio")
        rule.onNodeWithText("Save").performClick()
        rule.waitForIdle()
        // With BrokerLink disconnected, Save opens the network dialog without writing, so the
        // stored name stays Hall.
        assertTrue(showDialog.value)
        assertEquals("Hall", stored("k1").roomName)

        // The flag is reset by hand so the second half can show that delete sets it again on its
        // own.
        showDialog.value = false
        // Close dismisses the edit dialog, which is still open, so the Delete icon can be reached.
        rule.onNodeWithText("Close").performClick()
        rule.onNodeWithContentDescription("Delete").performClick()
        rule.onNodeWithText("CONFIRM").performClick()
        rule.waitForIdle()
        assertTrue(showDialog.value)
        assertEquals(1, dataList.size)
        // Nothing was written or published: the row is not flagged deleted and BrokerLink recorded
        // no message.
        assertTrue(!stored("k1").deleted && mqttClient.published.isEmpty())
    }
}
