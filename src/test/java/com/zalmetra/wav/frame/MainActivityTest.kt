/*
 * Robolectric tests of MainActivity's Compose screens with StandIns running: the four bottom tabs,
 * the screen each tab shows, opening a history card in the chart tab, and recording a room through
 * MicrophoneStandIn until the analysed result is charted and listed. Tabs are found as selectable
 * nodes that carry their label text.
 */
package com.zalmetra.wav.frame

import android.Manifest
import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import com.zalmetra.wav.StandIns
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.tools.MicrophoneStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.Wavs
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Order 0 starts the servers and binds MqttService before the order-1 rule launches the
     * activity.
     */
    @get:Rule(order = 0)
    val standIns = StandIns()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun tab(label: String): SemanticsNodeInteraction = rule.onNode(isSelectable() and hasText(label))

    @After
    fun silence() {
        // The source is shared across tests; clearing it keeps one test's recording out of the
        // next.
        MicrophoneStandIn.source = null
    }

    @Test
    fun launcherShowsBottomBarWithFourTabs() {
        rule.onAllNodes(isSelectable()).assertCountEquals(4)
        listOf("Home", "Chart", "History", "Settings").forEach { tab(it).assertIsDisplayed() }
        tab("Home").assertIsSelected()
    }

    @Test
    fun eachTabShowsItsScreenAndAHistoryCardOpensTheChartTab() {
        tab("Chart").performClick()
        tab("Chart").assertIsSelected()
        rule.onNodeWithText("Reverberation time (s)").assertExists()
        tab("Settings").performClick()
        tab("Settings").assertIsSelected()
        rule.onNodeWithText("About us").assertExists()
        tab("Home").performClick()
        tab("Home").assertIsSelected()
        rule.onNodeWithContentDescription("Start recording").assertExists()

        // Writes a history row straight through SQL; its reverberation holds seven
        // semicolon-separated values.
        AppDatabase.getDatabase(rule.activity).openHelper.writableDatabase.execSQL(
            "INSERT INTO history (primaryKey, roomName, reverberation, createdTime, analyzed, received, deleted, dataOfFunType) " +
                "VALUES (?, ?, ?, 1, 1, 1, 0, 1)",
            arrayOf("hall1", "Concert hall", "1.10;1.20;1.30;1.40;1.50;1.60;1.35")
        )
        tab("History").performClick()
        tab("History").assertIsSelected()
        rule.waitUntil(5000) { rule.onAllNodes(hasText("Concert hall")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Concert hall").performClick()
        tab("Chart").assertIsSelected()
        // The chart shows the last of those values, 1.35.
        rule.onNodeWithText("1.35").assertExists()
    }

    @Test
    @Config(shadows = [MicrophoneStandIn::class])
    fun aRecordedRoomIsAnalysedChartedAndListedInHistory() {
        // MicrophoneStandIn takes its recording from this WAV file in the cache folder.
        MicrophoneStandIn.source = File(rule.activity.cacheDir, "room.wav").apply { writeBytes(Wavs.decayingNoise(0.8, 2.0)) }
        // The host's part: the system's permission dialog grants the microphone, then the page resumes.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        // Recording starts only after the app has subscribed to its result topic, so the
        // subscription exists before the upload.
        standIns.awaitSubscription(rule)
        rule.onNodeWithText("Start recording").performClick()
        rule.onNodeWithContentDescription("Finish recording").performClick()
        rule.onNodeWithText("Yes").performClick()
        // Each poll idles the main looper so that posted work runs, until the Chart tab is
        // selected or 30 s pass.
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            rule.onAllNodes(isSelectable() and hasText("Chart") and isSelected()).fetchSemanticsNodes().isNotEmpty()
        }
        // The first page holds rows not marked deleted, newest first, so its first row is the card
        // just recorded.
        val row = runBlocking { AppDatabase.getDatabase(rule.activity).historyDao().getPage(30, 0) }.first()
        assertTrue(row.analyzed)
        // The chart shows the last semicolon-separated reverberation value.
        rule.onNodeWithText(row.reverberation!!.split(";").last()).assertExists()
        tab("History").performClick()
        // The history list shows the card's primaryKey.
        rule.waitUntil(5000) { rule.onAllNodes(hasText(row.primaryKey)).fetchSemanticsNodes().isNotEmpty() }
    }
}
