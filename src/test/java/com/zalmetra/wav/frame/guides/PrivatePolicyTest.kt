/*
 * Checks that the privacy policy page keeps Agree disabled while offline, enables it once the
 * network state turns true, and calls its back action once when Agree is tapped.
 */
package com.zalmetra.wav.frame.guides

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivatePolicyTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun agreeWaitsForTheNetworkThenGoesBack() {
        val online = mutableStateOf(false)
        var backs = 0
        val language = LanguageSetting(ApplicationProvider.getApplicationContext(), LanguageSetting.ENGLISH)
        // PrivatePolicy takes a composer and an int flag as its last two arguments; here these are
        // currentComposer and 0.
        rule.setContent { PrivatePolicy({ backs++ }, online, language, currentComposer, 0) }

        rule.onNodeWithText("Disagree").assertIsEnabled()
        rule.onNodeWithText("Agree").assertIsNotEnabled()
        // Setting the shared state recomposes the page with Agree enabled.
        online.value = true
        rule.onNodeWithText("Agree").assertIsEnabled().performClick()
        assertEquals(1, backs)
    }
}
