/*
 * Drives the comment screen under Robolectric against an ApiStandIn server, then checks both what
 * the screen shows and what reached that server. The server is started once per class on the port
 * of WavConstant.WebUrl. Before each test, a new CommentRoutes is installed on it and seeded with
 * the nicknames "Me" for DefaultIds.clientId and "Ann" for "ann". Tests add comments with add and
 * then call showPage to compose CommentScreenMainView. Assertions wait on the semantics tree
 * through waitForText or waitUntil with a 10-second limit, then read the comments, list queries
 * and nicknames the routes recorded.
 */
package com.zalmetra.wav.frame.screen.setting.comment

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.zalmetra.wav.WavConstant
import com.zalmetra.wav.frame.screen.setting.screen.CommentScreenMainView
import com.zalmetra.wav.frame.screen.setting.screen.comment.COMMENT_INPUT_TAG
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.room.history.AppDatabase
import config.DefaultIds
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import java.net.URI
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ApiStandIn
import standin.CommentRoutes

@RunWith(RobolectricTestRunner::class)
class CommentScreenTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * A new CommentRoutes per test, holding that test's comments, nicknames and recorded list
     * queries.
     */
    private lateinit var server: CommentRoutes

    @Before
    fun setUp() {
        server = CommentRoutes().install(api)
        // These names are what the screen shows for authors: the reply test waits for "Reply @Ann"
        // and "Me: The hall".
        server.nickname(DefaultIds.clientId, "Me")
        server.nickname("ann", "Ann")
    }

    private fun showPage() {
        // The "en" setting is what lets tests find English texts such as "Mine", "Send", "Yes" and
        // "Modify"; the settings button is still found by its description 设置.
        val language = LanguageSetting(ApplicationProvider.getApplicationContext(), "en")
        compose.setContent { CommentScreenMainView("Comments", {}, language) }
    }

    /**
     * Polls for up to 10 s until some node contains text (or equals it when substring is false),
     * or, with present = false, until none does; waitUntil throws on timeout, which fails the
     * test.
     */
    private fun waitForText(text: String, present: Boolean = true, substring: Boolean = true) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty() == present
    }

    /**
     * Reads the input's current editable text from semantics; fetchSemanticsNode throws unless
     * exactly one node carries COMMENT_INPUT_TAG.
     */
    private fun inputText() =
        compose.onNodeWithTag(COMMENT_INPUT_TAG).fetchSemanticsNode().config[SemanticsProperties.EditableText].text

    @Test
    fun listsTheServersCommentsAndAFilterChangesTheQuery() {
        server.add("ann", null, "", "Hello from Ann")
        server.add(DefaultIds.clientId, null, "", "My own note")
        showPage()
        waitForText("Hello from Ann")
        waitForText("My own note")
        // The initial load is checked through the last recorded query: before any filter is
        // chosen, its selected parameter is "2".
        assertEquals("2", server.listQueries().last()["selected"])

        compose.onNodeWithText("Mine").performClick()
        waitForText("Hello from Ann", present = false)
        compose.onNodeWithText("My own note").assertExists()
        val query = server.listQueries().last()
        // Choosing Mine reloads with selected "4" and the current clientId, and only that client's
        // comment stays listed.
        assertEquals("4", query["selected"])
        assertEquals(DefaultIds.clientId, query["clientId"])
    }

    @Test
    fun aSentCommentAppearsAfterTheRefresh() {
        showPage()
        compose.onNodeWithTag(COMMENT_INPUT_TAG).performTextInput("Nice echo here")
        compose.onNodeWithText("Send").performClick()
        // A successful send clears the input, so the text left on screen is the reloaded list's.
        compose.waitUntil(10_000) { inputText() == "" }
        waitForText("Nice echo here")
        val sent = server.comments().single()
        // The sent comment is stored under DefaultIds.userId rather than clientId, and without a
        // parent because no reply target was chosen.
        assertEquals(DefaultIds.userId, sent.clientId)
        assertNull(sent.parentId)
    }

    @Test
    fun aReplyGoesToItsTarget() {
        val question = server.add("ann", null, "", "Which room is louder?")
        showPage()
        waitForText("Which room is louder?")
        // With one comment listed, the single node described "Comment" is its reply button; onNode
        // fails if more than one node matches.
        compose.onNode(hasContentDescription("Comment")).performClick()
        waitForText("Reply @Ann")
        compose.onNodeWithTag(COMMENT_INPUT_TAG).performTextInput("The hall")
        compose.onNodeWithText("Send").performClick()
        waitForText("Me: The hall")
        val reply = server.comments().single { it.content == "The hall" }
        // parentId must be the id that add returned for the question.
        assertEquals(question, reply.parentId)
    }

    @Test
    fun likeThenUnlikeToggles() {
        val id = server.add("ann", null, "", "Like me")
        showPage()
        waitForText("Like me")
        // The node described "Range" acts as the like toggle: the first click makes the count 1
        // and adds clientId to likers, and the second brings it back to 0 with no likers.
        compose.onNode(hasContentDescription("Range")).performClick()
        // Exact match, so that "1" is not found inside some longer text.
        waitForText("1", substring = false)
        assertTrue(DefaultIds.clientId in server.comment(id).likers)

        compose.onNode(hasContentDescription("Range")).performClick()
        waitForText("0", substring = false)
        assertTrue(server.comment(id).likers.isEmpty())
    }

    @Test
    fun deletingOnesOwnCommentRemovesIt() {
        server.add("ann", null, "", "Not mine")
        val own = server.add(DefaultIds.clientId, null, "", "Delete me")
        showPage()
        waitForText("Delete me")
        // Only the own comment offers a delete button.
        compose.onNode(hasContentDescription("Delete")).performClick()
        // Deletion goes through a confirmation; after Yes, comment(own) is null on the server
        // while Ann's comment stays.
        compose.onNodeWithText("Yes").performClick()
        waitForText("Delete me", present = false)
        compose.onNodeWithText("Not mine").assertExists()
        assertNull(server.comment(own))
    }

    @Test
    fun aChangedNicknameIsUploaded() {
        showPage()
        compose.onNode(hasContentDescription("设置")).performClick()
        compose.onNodeWithText("Modify").performClick()
        // The field is the editable node whose text includes "Nickname"; its whole content is
        // replaced.
        compose.onNode(hasSetTextAction() and hasText("Nickname")).performTextReplacement("Echo")
        compose.onNodeWithText("Apply").performClick()
        // Passes once the server holds Echo for clientId; nothing on screen is checked.
        compose.waitUntil(10_000) { server.nickname(DefaultIds.clientId) == "Echo" }
    }

    @Test
    fun aRefusedNicknameIsNotStoredAsReported() {
        val tries = AtomicInteger()
        // Every /user-setting request is counted and answered with HTTP 500.
        api.route("/user-setting") { ex -> tries.incrementAndGet(); ApiStandIn.reply(ex, 500, "text/plain", "down") }
        showPage()
        compose.onNode(hasContentDescription("设置")).performClick()
        compose.onNodeWithText("Modify").performClick()
        compose.onNode(hasSetTextAction() and hasText("Nickname")).performTextReplacement("Refused")
        compose.onNodeWithText("Apply").performClick()
        compose.waitUntil(10_000) { tries.get() == 1 }
        val users = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).userSettingDao()
        // For about a second (20 rounds of idling plus 50 ms), the local Room row for clientId
        // must never show Refused; a missing row gives null and also passes.
        repeat(20) {
            compose.waitForIdle()
            assertNotEquals("Refused", runBlocking { users.findByClientId(DefaultIds.clientId) }?.nickname)
            Thread.sleep(50)
        }
    }

    @Test
    fun anOverLongInputIsCutAtItsLimit() {
        showPage()
        compose.onNodeWithTag(COMMENT_INPUT_TAG).performTextInput("a".repeat(520))
        // 520 characters typed, 500 kept: the field drops everything past 500.
        assertEquals("a".repeat(500), inputText())
    }

    companion object {
        /**
         * Shared by all tests of the class; started before the first and stopped after the last.
         */
        private lateinit var api: ApiStandIn

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // On the port of the one base setting (127.0.0.1 in tests), as the app reads it.
            api = ApiStandIn(URI(WavConstant.WebUrl).port, emptyMap<String, String>()).start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = api.stop()
    }
}
