/*
 * Clicks each entry of SettingList in a plain ComponentActivity and checks what it starts, using
 * Robolectric's record of started intents. Where no intent is expected, it checks the toast or
 * dialog flag the entry sets instead. The network state and remote-dialog flag are test fields
 * passed into the list, so tests can go offline or read whether the server dialog opened. A fresh
 * MqttClient is never connected, and the server entries treat that as an unreachable server.
 */
package com.zalmetra.wav.frame.screen.setting

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zalmetra.wav.frame.screen.setting.screen.SettingList
import com.zalmetra.wav.model.seeting.AboutSetting
import com.zalmetra.wav.model.seeting.GuideSetting
import com.zalmetra.wav.model.seeting.HelpSetting
import com.zalmetra.wav.service.MqttClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1000dp")
class SettingListTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val networkState = mutableStateOf(true)
    private val remoteNetworkDialog = mutableStateOf(false)

    /**
     * setContent may be called only once per test, so this flag keeps later clicks in the same
     * test on the first content.
     */
    private var shown = false

    private fun click(title: String): Intent? {
        if (!shown) rule.setContent { SettingList(networkState, remoteNetworkDialog, MqttClient(), false) }
        shown = true
        rule.onNodeWithText(title).performClick()
        rule.waitForIdle()
        // Pops the next started intent, or null when the click started nothing.
        return shadowOf(rule.activity).nextStartedActivity
    }

    private fun assertOpens(title: String, activity: Class<*>, route: String) {
        // Each page-opening entry passes its own title back as the title extra, next to its route.
        val intent = click(title)!!
        assertEquals(activity.name, intent.component?.className)
        assertEquals(route, intent.getStringExtra("route"))
        assertEquals(title, intent.getStringExtra("title"))
    }

    @Test
    fun aboutUsOpensItsPage() = assertOpens("About us", SettingScreenActivity::class.java, AboutSetting.route)

    @Test
    fun friendlyReminderOpensItsPage() = assertOpens("Friendly reminder", SettingScreenActivity::class.java, HelpSetting.route)

    @Test
    fun privacyPolicyOpensItsPage() = assertOpens("Privacy policy", SettingScreenActivity::class.java, GuideSetting.route)

    @Test
    fun themeAndLanguageOpensTheSystemPage() =
        assertOpens("Theme and language", SettingSystemScreenActivity::class.java, "System")

    @Test
    fun cleanCacheEmptiesTheCacheAndToastsTheSize() {
        // 3 × 1024 × 1024 bytes are reported as "3.00 MB", so the size is divided by 1024² and
        // shown with two decimals.
        val file = java.io.File(rule.activity.cacheDir, "x.bin").apply { writeBytes(ByteArray(3 * 1024 * 1024)) }
        assertNull(click("Clean cache"))
        assertFalse(file.exists())
        assertEquals("Cache cleared: 3.00 MB", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun appVersionToastsTheVersion() {
        assertNull(click("App version"))
        assertEquals("Current version: 1.0", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun serverEntriesOpenTheNetworkDialogWhenTheServerIsNotConnected() {
        listOf("Contact us", "Comments").forEach {
            // The flag is reset each round so the second entry has to set it by itself.
            remoteNetworkDialog.value = false
            assertNull(click(it))
            assertTrue(remoteNetworkDialog.value)
        }
    }

    @Test
    fun networkEntriesDoNothingOffline() {
        networkState.value = false
        assertNull(click("Contact us"))
        assertFalse(remoteNetworkDialog.value)
        // Privacy policy, which opens its page while online, starts nothing offline either.
        assertNull(click("Privacy policy"))
    }
}
