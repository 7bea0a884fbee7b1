/*
 * Launches ActivePageActivity, types a short code into its only text field and presses the button
 * labelled 激活. It then checks that the is_activated_2 preference is not true and that the activity
 * is not finishing.
 */
package com.zalmetra.wav.frame.screen.index

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import com.zalmetra.wav.tools.HttpClientHolder
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivePageActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<ActivePageActivity>()

    @Test
    fun wrongCodeLeavesAppNotActivatedAndPageOpen() {
        rule.onNode(hasSetTextAction()).performTextInput("123")
        rule.onNodeWithText("激活").performClick()
        rule.waitForIdle()
        // getBoolean defaults to false, so an absent key also passes.
        assertFalse(HttpClientHolder.preferences(rule.activity).getBoolean("is_activated_2", false))
        assertFalse(rule.activity.isFinishing)
    }
}
