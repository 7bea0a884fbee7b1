/*
 * Robolectric tests of the recording screen's dialogs on a plain ComponentActivity: the two paths
 * for a missing microphone permission, starting an analysis without an MQTT connection, and the
 * timeout reached while waiting for a result. JUnit makes new state fields for each test and
 * passes them into the composables, so each test reads the effects straight from them.
 */
package com.zalmetra.wav.frame.screen.audio

import android.Manifest
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.service.MqttClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AudioScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val dataList = mutableStateListOf<CardDataItem>()
    private val analyzeStatus = mutableStateOf(false)
    private val networkState = mutableStateOf(true)
    private val confirmStatus = mutableStateOf(false)
    private val remoteNetworkDialog = mutableStateOf(false)

    /**
     * Texts are read from resources, so the checks follow the activity's strings.
     */
    private fun text(id: Int) = rule.activity.getString(id)

    /**
     * dataList, the state flags and a fixed current index of 1 are passed to AudioScreen.
     */
    private fun showScreen(mqttClient: MqttClient, folder: File) {
        rule.setContent {
            AudioScreen(
                mqttClient = mqttClient,
                basePathFile = folder,
                dataList = dataList,
                realTime = analyzeStatus,
                connectionStatus = networkState,
                language = LanguageSetting(rule.activity, LanguageSetting.ENGLISH),
                remoteState = confirmStatus,
                networkDialog = remoteNetworkDialog,
                currentIndex = mutableIntStateOf(1),
            )
        }
    }

    @Test
    fun tapWithoutPermissionAndNoRationaleOffersTheAppSettings() {
        // With no rationale set, the screen offers the manual permission dialog; confirming opens
        // this app's details page in system settings.
        showScreen(MqttClient(), rule.activity.filesDir)
        rule.onNodeWithText(text(com.zalmetra.wav.R.string.start_recording)).performClick()
        rule.onNodeWithText(text(com.zalmetra.wav.R.string.manual_permission_title)).assertExists()
        rule.onNodeWithText(text(com.zalmetra.wav.R.string.confirm)).performClick()
        val started = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        assertEquals("package:" + rule.activity.packageName, started.dataString)
    }

    @Test
    fun tapWithoutPermissionAfterADenialExplainsAndRequestsIt() {
        // When a rationale is to be shown, the screen explains first and then requests
        // RECORD_AUDIO once the user confirms.
        shadowOf(rule.activity.packageManager)
            .setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true)
        showScreen(MqttClient(), rule.activity.filesDir)
        rule.onNodeWithText(text(com.zalmetra.wav.R.string.start_recording)).performClick()
        rule.onNodeWithText(text(com.zalmetra.wav.R.string.permission_rationale)).assertExists()
        rule.onNodeWithText(text(com.zalmetra.wav.R.string.confirm)).performClick()
        rule.waitForIdle()
        val requested = shadowOf(rule.activity).lastRequestedPermission
        assertTrue(requested.requestedPermissions.contains(Manifest.permission.RECORD_AUDIO))
    }

    @Test
    fun startingTheAnalysisWithoutMqttOpensTheNetworkDialog() {
        val language = LanguageSetting(rule.activity, LanguageSetting.ENGLISH)
        val beginBeforeClickType = mutableStateOf("0")
        // The dialog starts open, and the MqttClient is never connected.
        confirmStatus.value = true
        rule.setContent {
            // The last three arguments are the composer and two int flags.
            AddToCardConfirmDialog(
                confirmStatus, mutableStateOf(File(rule.activity.filesDir, "Troy_1.aac")), dataList, MqttClient(),
                analyzeStatus, networkState, language, mutableStateOf(false), mutableStateOf(""),
                remoteNetworkDialog, beginBeforeClickType, currentComposer, 0, 0
            )
        }
        // Yes without a connection opens the network dialog, closes this one, starts no analysis,
        // adds no card and sets beginBeforeClickType to 1.
        rule.onNodeWithText(text(com.zalmetra.wav.R.string.yes)).performClick()
        rule.waitForIdle()
        assertTrue(remoteNetworkDialog.value)
        assertFalse(confirmStatus.value)
        assertFalse(analyzeStatus.value)
        assertTrue(dataList.isEmpty())
        assertEquals("1", beginBeforeClickType.value)
    }

    @Test
    fun analysisWaitTimesOutIntoItsDialogWhoseYesRemovesThePendingCard() {
        val language = LanguageSetting(rule.activity, LanguageSetting.ENGLISH)
        val waitExceedStatus = mutableStateOf(false)
        val key = "pending-card"
        // The pending card's key matches the one given to WaitForResultDialog.
        dataList.add(CardDataItem(key, "", "", System.currentTimeMillis(), dataOfFunType = 1))
        analyzeStatus.value = true
        rule.setContent {
            // The loading indicator exists only while analyzeStatus is true.
            if (analyzeStatus.value) {
                LoadingIndicatorView(0, 1, "BallPulseIndicator", Modifier, analyzeStatus, waitExceedStatus, currentComposer, 0, 0)
            }
            WaitForResultDialog(
                waitExceedStatus, language, mutableStateOf(key), dataList,
                { TestAnalysisTimeoutLambda() }, { AnalysisTimeoutLambda() }
            )
        }
        // Advances the compose clock in 100 ms steps, with real sleeps between them, for at most 5
        // s or until the wait times out.
        val end = System.currentTimeMillis() + 5_000
        while (!waitExceedStatus.value && System.currentTimeMillis() < end) {
            Thread.sleep(100)
            rule.mainClock.advanceTimeBy(100)
        }
        // The timeout dialog is showing, and the analysis flag has been cleared.
        rule.onNodeWithText(text(com.zalmetra.wav.R.string.test_analysis_timeout)).assertExists()
        assertFalse(analyzeStatus.value)
        // Yes removes the card with the pending key and closes the dialog.
        rule.onNodeWithText(text(com.zalmetra.wav.R.string.yes)).performClick()
        rule.waitForIdle()
        assertTrue(dataList.isEmpty())
        assertFalse(waitExceedStatus.value)
    }
}
