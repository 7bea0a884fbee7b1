/*
 * Checks dialogs that appear on the main screen from stored data: an active unread notification,
 * the remote-network dialog raised when an analysis starts without the server, and a stored update
 * that hands its APK to the installer. Activities are launched through ActivityScenario, so the
 * compose rule starts empty and is used only to find nodes. The StandIns rule is ordered before
 * it. Each test reaches the app's shared AppDatabase, so teardown closes it and clears its
 * singleton before the next test.
 */
package com.zalmetra.wav.frame.screen.main

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Process
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zalmetra.wav.R
import com.zalmetra.wav.StandIns
import com.zalmetra.wav.frame.MainActivity
import com.zalmetra.wav.frame.screen.audio.AddToCardConfirmDialog
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.room.update.UpdateEntity
import com.zalmetra.wav.service.MqttClient
import kotlinx.coroutines.runBlocking
import notification.NotificationEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainScreenDialogsTest {
    @get:Rule(order = 0)
    val standIns = StandIns()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private var scenario: ActivityScenario<*>? = null

    @After
    fun tearDown() {
        scenario?.close()
        AppDatabase.getDatabase(app).close()
        // Clearing the private static INSTANCE through reflection makes the next getDatabase call
        // build a new database instead of returning the closed one.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Counting nodes, unlike onNodeWithText, does not fail when the text is absent, so it serves
     * both present and absent checks.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun unreadNotificationShowsAndGotItMarksItRead() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        val dao = AppDatabase.getDatabase(app).notificationDao()
        runBlocking {
            // Rows are inserted after launch, so the running screen has to pick them up from the
            // database; the two rows differ in the fourth argument and in createdTime.
            dao.insert(NotificationEntity("off", "Old maintenance notice", "0", false, false, 1L))
            dao.insert(NotificationEntity("on", "Server maintenance tonight", "0", true, false, 2L))
        }
        rule.waitUntil(10_000) { shown("Server maintenance tonight") }
        rule.onNodeWithText(app.getString(R.string.I_have_known_it)).performClick()
        // Marking the notice read is written asynchronously, so the DAO is polled before checking
        // that the dialog has gone.
        rule.waitUntil(10_000) { runBlocking { dao.getById("on").isRead } }
        rule.waitUntil(10_000) { !shown("Server maintenance tonight") }
        // The inactive one stays unread and is never shown.
        assertFalse(shown("Old maintenance notice"))
        assertFalse(runBlocking { dao.getById("off").isRead })
    }

    @Test
    fun startingAnAnalysisWithoutTheServerOpensTheRemoteNetworkDialogAndReconnectClosesIt() {
        val remoteNetworkDialog = mutableStateOf(false)
        // A plain ComponentActivity hosts just the two composables, which share
        // remoteNetworkDialog, so the second one opens when the first sets it.
        val scenario = ActivityScenario.launch(ComponentActivity::class.java).also { scenario = it }
        scenario.onActivity { activity ->
            val language = LanguageSetting(activity, LanguageSetting.ENGLISH)
            activity.setContent {
                // The fresh MqttClient is never connected, which is what sends the confirmed
                // analysis to the network dialog.
                AddToCardConfirmDialog(
                    mutableStateOf(true), mutableStateOf(File(activity.filesDir, "Troy_1.aac")),
                    mutableStateListOf<CardDataItem>(), MqttClient(), mutableStateOf(false), mutableStateOf(true),
                    language, mutableStateOf(false), mutableStateOf(""), remoteNetworkDialog, mutableStateOf("0"),
                    currentComposer, 0, 0
                )
                MainScreenDialogs.RemoteNetworkInfo(remoteNetworkDialog, language, currentComposer, 0)
            }
        }
        // Nothing is shown before the confirmation is answered.
        assertFalse(shown(app.getString(R.string.unconnected_to_server)))
        rule.onNodeWithText(app.getString(R.string.yes)).performClick()
        rule.waitForIdle()
        assertTrue(remoteNetworkDialog.value)
        assertTrue(shown(app.getString(R.string.please_contact_the_administrator)))
        rule.onNodeWithText(app.getString(R.string.re_connect)).performClick()
        rule.waitForIdle()
        assertFalse(remoteNetworkDialog.value)
        // Reconnect clears the flag, and the unconnected-server text stays absent.
        assertFalse(shown(app.getString(R.string.unconnected_to_server)))
    }

    @Test
    fun storedUpdateOpensTheInstallerForItsFile() {
        // The APK must exist under filesDir/updates so the stored path resolves; its content does
        // not matter here.
        val apk = File(app.filesDir, "updates/wav-2.apk").apply { parentFile!!.mkdirs(); writeText("apk") }
        runBlocking {
            AppDatabase.getDatabase(app).updateDao()
                .save(UpdateEntity("u2", apk.path, 2L, "2.0", "Faster analysis", nextAlertTime = null))
        }
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitUntil(10_000) { shown("Faster analysis") }
        rule.onNodeWithText(app.getString(R.string.update_immediately)).performClick()
        // The installer is started on the main looper (Dispatchers.Main), which the compose clock does not run.
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowProcess.wasKilled(Process.myPid()) }
        // The intent is read once the process counts as killed, so the installer start is expected
        // to have happened before the kill.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The file is shared through the app's FileProvider authority, with a path that ends in
        // its place under filesDir.
        assertEquals(Uri.parse("content://com.zalmetra.wav.fileprovider/files/updates/wav-2.apk"), intent.data)
        assertEquals("application/vnd.android.package-archive", intent.type)
        // The read-grant flag lets the installer open the content URI.
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertFalse(shown("Faster analysis"))
    }
}
