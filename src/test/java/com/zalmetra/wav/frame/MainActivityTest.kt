package com.zalmetra.wav.frame

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.assertIsDisplayed
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun launcherShowsBottomBarWithFourTabs() {
        rule.onAllNodes(isSelectable()).assertCountEquals(4)
        listOf("Home", "Chart", "History", "Settings").forEach { rule.onNodeWithText(it).assertIsDisplayed() }
    }
}
