package com.zalmetra.wav.frame

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.assertIsDisplayed
import com.zalmetra.wav.StandIns
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule(order = 0)
    val standIns = StandIns()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun launcherShowsBottomBarWithFourTabs() {
        rule.onAllNodes(isSelectable()).assertCountEquals(4)
        listOf("Home", "Chart", "History", "Settings").forEach { rule.onNodeWithText(it).assertIsDisplayed() }
    }
}
