/*
 * Launches the setting activities, directly or through MainActivity, and checks the pages they
 * show. It covers the contact form posting to the api held by the StandIns rule, the dark-mode
 * switch and the language choice. The open helper builds the same route and title extras that
 * SettingList sends, so each activity starts as the list would start it. Robolectric only records
 * activities started from another activity, so the language test launches the recorded intent
 * itself.
 */
package com.zalmetra.wav.frame.screen.setting

import android.content.Intent
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zalmetra.wav.StandIns
import com.zalmetra.wav.frame.MainActivity
import com.zalmetra.wav.model.seeting.AboutSetting
import com.zalmetra.wav.tools.CONTACT_US_URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import routes.SettingRoute

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1000dp")
class SettingPagesTest {
    @get:Rule(order = 0)
    val standIns = StandIns()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    private val api get() = standIns.api

    private inline fun <reified A : android.app.Activity> open(route: String, title: String): ActivityScenario<A> =
        ActivityScenario.launch(
            Intent(ApplicationProvider.getApplicationContext(), A::class.java)
                .putExtra("route", route).putExtra("title", title)
        )

    @Test
    fun aboutUsPageShowsTheTitleAndTheText() {
        open<SettingScreenActivity>(AboutSetting.route, "About us")
        rule.onNodeWithText("About us").assertIsDisplayed()
        rule.onNodeWithText("Reverb Meter measures", substring = true).assertIsDisplayed()
    }

    @Test
    fun contactFormRefusesAnInvalidEmailThenPostsAValidOneAndClears() {
        // The form's URL must sit under the api's base URL, so the post can be seen in
        // api.contacts.
        assertTrue(CONTACT_US_URL.startsWith(api.baseUrl()))
        open<SettingScreenActivity>(SettingRoute.ContactUs.route, "Contact us")
        rule.onNodeWithText("Email").performTextInput("not-an-email")
        rule.onNodeWithText("Feedback").performTextInput("Great app")
        // An address without @ keeps Submit disabled even with feedback filled in.
        rule.onNodeWithText("Submit").assertIsNotEnabled()

        // The field is found by its current text and performTextInput appends to it, giving
        // not-an-email@Mail-2.example.com.
        rule.onNodeWithText("not-an-email").performTextInput("@Mail-2.example.com")
        rule.onNodeWithText("Submit").assertIsEnabled().performClick()
        // Posting happens outside the UI, so the recorded contact and the toast are each awaited.
        rule.waitUntil(10_000) { api.contacts().size == 1 }
        rule.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == "Sent successfully" }
        assertEquals("not-an-email@Mail-2.example.com", api.contacts()[0]["email"])
        assertEquals("Great app", api.contacts()[0]["feedback"])
        // A successful send clears both fields, so Submit is disabled again.
        rule.onNodeWithText("Great app").assertDoesNotExist()
        rule.onNodeWithText("Submit").assertIsNotEnabled()
    }

    @Test
    fun switchingDarkModeChangesTheTheme() {
        val scenario = open<SettingSystemScreenActivity>("System", "Theme and language")
        // statusBarColor is read on the activity's thread through onActivity and handed out
        // through the captured variable.
        val statusBar = { var c = 0; scenario.onActivity { c = it.window.statusBarColor }; c }
        // The status bar starts in the light scheme's primary colour and switches to the dark one
        // after the toggle.
        assertEquals(lightColorScheme().primary.toArgb(), statusBar())
        rule.onNode(isToggleable()).assertIsOff().performClick()
        rule.onNode(isToggleable()).assertIsOn()
        rule.waitForIdle()
        assertEquals(darkColorScheme().primary.toArgb(), statusBar())
        scenario.onActivity { assertTrue(it.themeViewModel.themeState.value!!.darkMode) }
    }

    @Test
    fun choosingALanguageUpdatesTheModelTheChoiceAndTheMainPage() {
        val main = ActivityScenario.launch(MainActivity::class.java)
        rule.onNode(isSelectable() and hasText("Settings")).performClick()
        rule.onNodeWithText("Theme and language").performClick()
        var started: Intent? = null
        // Robolectric records the start of the settings activity without launching it, so the
        // intent is taken from the shadow and launched by hand.
        main.onActivity { started = shadowOf(it).nextStartedActivity }
        val scenario = ActivityScenario.launch<SettingSystemScreenActivity>(started!!)
        rule.onNodeWithText("中文").performClick()
        rule.waitForIdle()
        scenario.onActivity { assertEquals("zh", it.languageModel.languageState.value!!.code) }
        rule.onNode(isSelectable() and hasText("中文")).assertIsSelected()
        rule.onNode(isSelectable() and hasText("English")).assertIsNotSelected()
        // Labels on the open page switch to Chinese at once.
        rule.onNodeWithText("深色模式").assertIsDisplayed()
        scenario.close()
        // After the settings activity closes, the main page, which kept running, also shows its
        // Settings tab and entry in Chinese.
        rule.onNode(isSelectable() and hasText("设置")).assertIsDisplayed()
        rule.onNodeWithText("主题与语言").assertIsDisplayed()
    }
}
