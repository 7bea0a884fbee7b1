/*
 * Renders ChartScreen for one analysed card under Robolectric and checks how its
 * semicolon-separated result strings become per-band rows in two tables. It also checks the
 * reference-table dialog. The show helper builds the card and an English LanguageSetting and may
 * run only once per test, because the compose rule accepts content only once. The last test skips
 * the UI and calls CardItem.fromResults directly, to trace how unreadable or missing values are
 * padded.
 */
package com.zalmetra.wav.frame.screen.charts

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.assertIsDisplayed
import cards.CardItem
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChartScreenTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Both strings are stored on the card as given; null stands for a card with no results, which
     * the screen shows as zeros.
     */
    private fun show(noisePeakRate: String?, reverberation: String?) {
        val item = CardDataItem(
            primaryKey = "room-1", noisePeakRate = noisePeakRate, reverberation = reverberation,
            analyzed = true, dataOfFunType = 1
        )
        // English is fixed so every label and button text the tests match is the English one.
        val language = LanguageSetting(RuntimeEnvironment.getApplication(), LanguageSetting.ENGLISH)
        rule.setContent { ChartScreen(currentItem = item, language = language, isDarkMode = false) }
    }

    @Test
    fun resultsAreShownPerBand() {
        show("41.2;52.3;48.9;45.0;43.75;39.1;46.4", "1.21;0.98;0.87;0.76;0.71;0.65;0.80")
        rule.onNodeWithText("Peak-to-noise ratio (dB)").assertIsDisplayed()
        rule.onNodeWithText("Reverberation time (s)").assertIsDisplayed()
        // Values are shown with two decimals, so "41.2" becomes "41.20" and "43.75" stays as it
        // is.
        listOf("41.20", "52.30", "43.75", "39.10", "46.40", "1.21", "0.65", "0.80").forEach {
            rule.onNodeWithText(it).assertIsDisplayed()
        }
        // Each band label appears once in the noise table and once in the reverberation table,
        // hence a count of two.
        listOf("125", "1K", "4K", "Overall").forEach { rule.onAllNodesWithText(it).assertCountEquals(2) }
    }

    @Test
    fun referenceTableOpensWithReminderAndCloses() {
        show("41.2;52.3;48.9;45.0;43.75;39.1;46.4", "1.21;0.98;0.87;0.76;0.71;0.65;0.80")
        // The link is matched by both its text and a click action, and it is scrolled into view
        // before the click.
        rule.onNode(hasText("Reverberation time reference table") and hasClickAction()).performScrollTo().performClick()
        rule.onNodeWithText("Recommended reverberation times").assertIsDisplayed()
        // The dialog's own scrollable container is found through the heading it contains, then
        // scrolled until the reminder line appears.
        rule.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("Recommended reverberation times")))
            .performScrollToNode(hasText("Friendly reminder:"))
        rule.onNodeWithText("Friendly reminder:").assertIsDisplayed()
        rule.onNodeWithText("Close").performClick()
        rule.onAllNodesWithText("Friendly reminder:").assertCountEquals(0)
    }

    @Test
    fun itemWithoutResultsShowsPlaceholderValues() {
        show(null, null)
        // Seven rows times two metrics give fourteen zero cells; the unmerged tree counts each
        // text node even where a row merges its cells.
        rule.onAllNodesWithText("0.00", useUnmergedTree = true).assertCountEquals(14)
    }

    @Test
    fun unreadableValuesBecomePlaceholders() {
        val item = CardDataItem(
            "k", noisePeakRate = "45.1;x; 50 ", reverberation = "Invalid signal, please record again",
            analyzed = false, dataOfFunType = 1
        )
        val rows = CardItem.fromResults(item, "Overall")
        // "x" becomes "0.00", " 50 " is trimmed to "50.00", and the four missing positions are
        // filled with zeros, so the list still has seven rows.
        assertEquals(listOf("45.10", "0.00", "50.00", "0.00", "0.00", "0.00", "0.00"), rows.map { it.noisePeakRate })
        // A reverberation field holding a message instead of numbers yields seven zeros.
        assertEquals(List(7) { "0.00" }, rows.map { it.reverberation })
        assertEquals("Overall", rows.last().band)
    }
}
