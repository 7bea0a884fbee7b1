/*
 * Lays out the comment screen. WithBottomSheetScreen shows a hidden bottom sheet that holds an
 * enlarged input. CommentScreenFrame builds the page with a top bar, a bottom input bar and the
 * comment list. BottomInput and CommentContent draw the small input bar and the enlarged one. Each
 * public entry takes an explicit Composer and changed mask, opens a restart group under a fixed
 * key and runs a private @Composable body through a cast that appends (Composer, Int). It then
 * registers a restart object that re-enters the entry when its scope is invalidated.
 * WithBottomSheetScreenBody creates the draft text, title, file list, reply target and refresh
 * flag once, and passes the same state objects to both the sheet and the main content.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.zalmetra.wav.model.seeting.comment.CommentItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import entity.CommentTarget
import java.io.File
import kotlinx.coroutines.CoroutineScope

/** 评论内容最大字数 */
internal const val CONTENT_MAX_LENGTH = 500

/** 评论标题最大字数 */
internal const val TITLE_MAX_LENGTH = 50

/** Tag of the input bar's text field. */
const val COMMENT_INPUT_TAG = "commentInput"

/**
 * Returns a short-duration Toast with empty text. Each body remembers the result, so one Toast
 * object is reused across recompositions instead of being rebuilt on every pass.
 */
private fun toast(context: Context): Toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)

/**
 * 带底部面板的评论页：保存输入状态，面板里是放大的输入框，主体是 mainContent
 */
@OptIn(ExperimentalMaterial3Api::class)
fun WithBottomSheetScreen(
    scaffoldState: BottomSheetScaffoldState,
    mainContent: (Modifier, MutableState<TextFieldValue>, MutableState<TextFieldValue>, List<File>, MutableState<CommentTarget>, MutableState<Boolean>, Composer?, Int) -> Unit,
    composer: Composer?,
    changed: Int
) {
    // startRestartGroup opens a restartable region identified by a fixed int key. The composer
    // must be non-null, or the !! throws NullPointerException before anything is drawn.
    val c = composer!!.startRestartGroup(1209394337)
    // Taking the @Composable body as a function reference and casting it to a type ending in
    // (Composer, Int) lets this plain function call it with the composer passed explicitly.
    // Passing 0 as the changed mask gives the body no stability hints about its arguments.
    val body: @Composable (BottomSheetScaffoldState, (Modifier, MutableState<TextFieldValue>, MutableState<TextFieldValue>, List<File>, MutableState<CommentTarget>, MutableState<Boolean>, Composer?, Int) -> Unit) -> Unit =
        ::WithBottomSheetScreenBody
    @Suppress("UNCHECKED_CAST")
    (body as (BottomSheetScaffoldState, (Modifier, MutableState<TextFieldValue>, MutableState<TextFieldValue>, List<File>, MutableState<CommentTarget>, MutableState<Boolean>, Composer?, Int) -> Unit, Composer, Int) -> Unit)(
        scaffoldState, mainContent, c, 0
    )
    // endRestartGroup returns null when nothing in the group needs restarting. Otherwise the scope
    // keeps a block that re-runs this screen with the same state holder and content lambda.
    c.endRestartGroup()?.updateScope(CommentScaffoldRecomposeContent(scaffoldState, mainContent, changed))
}

/**
 * Owns the draft state for the whole comment page and feeds it to both the sheet and the main
 * area.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun WithBottomSheetScreenBody(
    scaffoldState: BottomSheetScaffoldState,
    mainContent: (Modifier, MutableState<TextFieldValue>, MutableState<TextFieldValue>, List<File>, MutableState<CommentTarget>, MutableState<Boolean>, Composer?, Int) -> Unit
) {
    // These holders are remembered for as long as this body stays in the composition. Drafts
    // survive recomposition, but start empty again if the body is removed and added back.
    val sendContent = remember { mutableStateOf(TextFieldValue("")) }
    val commentTitle = remember { mutableStateOf(TextFieldValue("")) }
    val fileList = remember { mutableStateListOf<File>() }
    val toComment = remember { mutableStateOf(CommentTarget("", "")) }
    val pullDownRefresh = remember { mutableStateOf(false) }
    // Read from LocalConfiguration, so the sheet content is recomposed with the new height after a
    // configuration change such as rotation.
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    // A sheetPeekHeight of 0.dp hides the sheet completely while collapsed. It becomes visible
    // only when scaffoldState is moved to an expanded value.
    BottomSheetScaffold(
        sheetContent = {
            BottomSheetScaffoldContent(
                screenHeightDp, sendContent, commentTitle, fileList, toComment, pullDownRefresh, scaffoldState,
                TITLE_MAX_LENGTH, 0
            ).invoke(this, currentComposer, 0)
        },
        scaffoldState = scaffoldState,
        sheetPeekHeight = 0.dp
    ) { paddingValues ->
        PaddedScaffoldContent(mainContent, sendContent, commentTitle, fileList, toComment, pullDownRefresh, 0)
            .invoke(paddingValues, currentComposer, 0)
    }
}

/**
 * 评论页框架：顶栏（标题、返回）、底部输入栏和评论列表
 */
@OptIn(ExperimentalMaterial3Api::class)
fun CommentScreenFrame(
    scope: CoroutineScope,
    title: String,
    backPressed: () -> Unit,
    language: LanguageSetting,
    scaffoldState: BottomSheetScaffoldState,
    modifier: Modifier,
    sendContent: MutableState<TextFieldValue>,
    fileList: List<File>,
    commentTitle: MutableState<TextFieldValue>,
    toComment: MutableState<CommentTarget>,
    pullDownRefresh: MutableState<Boolean>,
    selected: MutableState<String>,
    refreshing: MutableState<Boolean>,
    itemList: SnapshotStateList<CommentItem>,
    composer: Composer?,
    changed2: Int,
    changed3: Int
) {
    val c = composer!!.startRestartGroup(-405741530)
    // The fourteen screen inputs are bundled into one CommentScreenFrameArgs, so the body has a
    // single parameter.
    val body: @Composable (CommentScreenFrameArgs) -> Unit = ::CommentScreenFrameBody
    @Suppress("UNCHECKED_CAST")
    (body as (CommentScreenFrameArgs, Composer, Int) -> Unit)(
        CommentScreenFrameArgs(
            scope, title, backPressed, language, scaffoldState, modifier, sendContent, fileList, commentTitle,
            toComment, pullDownRefresh, selected, refreshing, itemList
        ), c, 0
    )
    // The restart wrapper keeps both changed2 and changed3, so a restarted call passes the same
    // pair of masks back in.
    c.endRestartGroup()?.updateScope(
        CommentScreenFrameWrapper(
            scope, title, backPressed, language, scaffoldState, modifier, sendContent, fileList, commentTitle,
            toComment, pullDownRefresh, selected, refreshing, itemList, changed2, changed3
        )
    )
}

/**
 * Plain holder for the frame inputs. As a regular class, not a data class, it has no structural
 * equals, so two instances built from the same values compare unequal.
 */
@OptIn(ExperimentalMaterial3Api::class)
private class CommentScreenFrameArgs(
    val scope: CoroutineScope,
    val title: String,
    val backPressed: () -> Unit,
    val language: LanguageSetting,
    val scaffoldState: BottomSheetScaffoldState,
    val modifier: Modifier,
    val sendContent: MutableState<TextFieldValue>,
    val fileList: List<File>,
    val commentTitle: MutableState<TextFieldValue>,
    val toComment: MutableState<CommentTarget>,
    val pullDownRefresh: MutableState<Boolean>,
    val selected: MutableState<String>,
    val refreshing: MutableState<Boolean>,
    val itemList: SnapshotStateList<CommentItem>,
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CommentScreenFrameBody(a: CommentScreenFrameArgs) {
    /**
     * Wires three slots. The top bar gets the title and back action. The bottom bar gets the input
     * state. The body gets the list, selection and refresh states together with the scaffold
     * padding.
     */
    Scaffold(
        modifier = a.modifier,
        topBar = { CommentScreenFrameBar(a.title, 0, a.backPressed).invoke(currentComposer, 0) },
        bottomBar = {
            CommentScreenFrameScaffoldContent(
                a.language, a.scaffoldState, a.scope, a.sendContent, a.fileList as MutableList<File>, a.commentTitle,
                a.toComment, a.pullDownRefresh, 0, 0
            ).invoke(currentComposer, 0)
        }
    ) { paddingValues ->
        CommentScreenFrameBodyContent(a.language, a.toComment, a.pullDownRefresh, a.refreshing, a.itemList, a.selected, 0, 0)
            .invoke(paddingValues, currentComposer, 0)
    }
}

/**
 * 底部输入栏：清除、输入（回复对象为提示）、放大到面板、发送
 */
@OptIn(ExperimentalMaterial3Api::class)
fun BottomInput(
    language: LanguageSetting,
    scaffoldState: BottomSheetScaffoldState,
    scope: CoroutineScope,
    sendContent: MutableState<TextFieldValue>,
    fileList: MutableList<File>,
    commentTitle: MutableState<TextFieldValue>,
    toComment: MutableState<CommentTarget>,
    pullDownRefresh: MutableState<Boolean>,
    composer: Composer?,
    changed2: Int
) {
    val c = composer!!.startRestartGroup(-1557180231)
    val body: @Composable (BottomSheetScaffoldState, CoroutineScope, MutableState<TextFieldValue>, MutableList<File>, MutableState<TextFieldValue>, MutableState<CommentTarget>, MutableState<Boolean>) -> Unit =
        ::BottomInputBody
    @Suppress("UNCHECKED_CAST")
    (body as (BottomSheetScaffoldState, CoroutineScope, MutableState<TextFieldValue>, MutableList<File>, MutableState<TextFieldValue>, MutableState<CommentTarget>, MutableState<Boolean>, Composer, Int) -> Unit)(
        scaffoldState, scope, sendContent, fileList, commentTitle, toComment, pullDownRefresh, c, 0
    )
    c.endRestartGroup()?.updateScope(
        BottomInputComposable(language, scaffoldState, scope, sendContent, fileList, commentTitle, toComment, pullDownRefresh, changed2)
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomInputBody(
    scaffoldState: BottomSheetScaffoldState,
    scope: CoroutineScope,
    sendContent: MutableState<TextFieldValue>,
    fileList: MutableList<File>,
    commentTitle: MutableState<TextFieldValue>,
    toComment: MutableState<CommentTarget>,
    pullDownRefresh: MutableState<Boolean>
) {
    // The Context comes from LocalContext and is used both to build the Toast and by the send
    // action.
    val context = LocalContext.current
    val toast = remember { toast(context) }
    // Height of the text field in dp, 70 at first. The effect below receives this holder together
    // with the text.
    val inputHeight = remember { mutableIntStateOf(70) }
    // Keyed on the text only, so every edit cancels the running effect and starts a new one with
    // the latest content. A change that only moves the cursor or selection keeps the same key and
    // does not restart it.
    LaunchedEffect(sendContent.value.text) {
        UpdateInputHeight(inputHeight, sendContent).invoke(this)
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clearing is handed the attached files, the title and the reply target.
        IconButton(onClick = ClearInputs(fileList, commentTitle, toComment)) {
            BottomInputClearIcon(currentComposer, 0)
        }
        TextField(
            value = sendContent.value,
            onValueChange = ProposedValueFilter(sendContent, CONTENT_MAX_LENGTH),
            modifier = Modifier.weight(1f).height(inputHeight.intValue.dp).testTag(COMMENT_INPUT_TAG),
            placeholder = { ReplyPlaceholder(toComment).invoke(currentComposer, 0) }
        )
        // The coroutine scope is passed because changing a Material3 sheet's value is a suspend
        // call and cannot run directly in onClick.
        IconButton(onClick = ExpandSheetAction(scope, scaffoldState)) {
            BottomInputExpandIcon(currentComposer, 0)
        }
        Button(
            onClick = SendCommentAction(toComment, commentTitle, sendContent, fileList, scope, toast, context, pullDownRefresh),
            enabled = sendContent.value.text.isNotBlank()
        ) {
            BottomInputSendLabel(this, currentComposer, 0)
        }
    }
}

/**
 * 面板里放大的评论输入框
 */
@OptIn(ExperimentalMaterial3Api::class)
fun CommentContent(
    sendContent: MutableState<TextFieldValue>,
    commentTitle: MutableState<TextFieldValue>,
    fileList: SnapshotStateList<File>,
    toComment: MutableState<CommentTarget>,
    pullDownRefresh: MutableState<Boolean>,
    scaffoldState: BottomSheetScaffoldState,
    titleMaxLength: Int,
    composer: Composer?,
    changed: Int
) {
    // toComment is kept only for the restart block; this body never receives it.
    val c = composer!!.startRestartGroup(-1027014873)
    val body: @Composable (MutableState<TextFieldValue>, MutableState<TextFieldValue>, SnapshotStateList<File>, MutableState<Boolean>, BottomSheetScaffoldState, Int) -> Unit =
        ::CommentContentBody
    @Suppress("UNCHECKED_CAST")
    (body as (MutableState<TextFieldValue>, MutableState<TextFieldValue>, SnapshotStateList<File>, MutableState<Boolean>, BottomSheetScaffoldState, Int, Composer, Int) -> Unit)(
        sendContent, commentTitle, fileList, pullDownRefresh, scaffoldState, titleMaxLength, c, 0
    )
    // On restart, CommentContent is re-entered with the lowest bit of changed set and passed
    // through updateChangedFlags.
    c.endRestartGroup()?.updateScope { composer2, _ ->
        CommentContent(
            sendContent, commentTitle, fileList, toComment, pullDownRefresh, scaffoldState, titleMaxLength, composer2,
            updateChangedFlags(changed or 1)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CommentContentBody(
    sendContent: MutableState<TextFieldValue>,
    commentTitle: MutableState<TextFieldValue>,
    fileList: SnapshotStateList<File>,
    pullDownRefresh: MutableState<Boolean>,
    scaffoldState: BottomSheetScaffoldState,
    titleMaxLength: Int
) {
    val context = LocalContext.current
    // The scope is tied to this body, so coroutines started from the enlarged input are cancelled
    // when it leaves the composition.
    val scope = rememberCoroutineScope()
    val toast = remember { toast(context) }
    // Picked URIs are kept here, separately from fileList, and may contain null entries.
    val fileSelectedUri = remember { mutableStateListOf<Uri?>() }
    // The enlarged input has a fixed 300 dp height, whatever screen height the sheet content
    // received.
    Box(modifier = Modifier.fillMaxWidth().height(300.dp)) {
        // PaddingValues(0.dp) adds no inset. Both the content limit (500) and titleMaxLength are
        // forwarded, together with a remembered scope, the Toast and the context.
        BottomInputBiggerContent(
            PaddingValues(0.dp), sendContent, CONTENT_MAX_LENGTH, commentTitle, titleMaxLength, fileList, scope, toast,
            context, scaffoldState, pullDownRefresh, fileSelectedUri
        )
    }
}
