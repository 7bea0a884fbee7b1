/*
 * Builds the comment screen inside a bottom-sheet scaffold. The plain @Composable overload
 * forwards to the restartable one with currentComposer and 0. The restartable one opens a restart
 * group, runs the private body with changed 0, and registers CommentScreenMainViewTopBar with the
 * same arguments for recomposition. The body keeps the filter choice, the refresh flag and the
 * comment list. It hands them to commentLaunchBlock once on entry and to the content builder on
 * every composition.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.zalmetra.wav.frame.screen.setting.screen.comment.WithBottomSheetScreen
import com.zalmetra.wav.model.seeting.comment.CommentItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting

/**
 * 评论页面：评论列表（筛选、刷新、点赞、回复、删除）、输入栏和放大的输入面板
 */
@Composable
fun CommentScreenMainView(title: String, backPressed: () -> Unit, language: LanguageSetting) {
    CommentScreenMainView(title, backPressed, language, currentComposer, 0)
}

/**
 * 评论页面，以 composer/changed 形式调用
 */
@JvmName("CommentScreenMainViewRestartable")
fun CommentScreenMainView(title: String, backPressed: () -> Unit, language: LanguageSetting, composer: Composer?, changed: Int) {
    // The !! throws on a null composer; changed reaches only the restart object, never the body.
    val c = composer!!.startRestartGroup(-1868027397)
    val body: @Composable (String, () -> Unit, LanguageSetting) -> Unit = ::CommentScreenMainViewBody
    @Suppress("UNCHECKED_CAST")
    (body as (String, () -> Unit, LanguageSetting, Composer, Int) -> Unit)(title, backPressed, language, c, 0)
    c.endRestartGroup()?.updateScope(CommentScreenMainViewTopBar(title, backPressed, language, changed))
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CommentScreenMainViewBody(title: String, backPressed: () -> Unit, language: LanguageSetting) {
    val scope = rememberCoroutineScope()
    val scaffoldState: BottomSheetScaffoldState = rememberBottomSheetScaffoldState()
    // "2", "3" or "4": the list filter chosen in the header
    val selected = remember { mutableStateOf("2") }
    val refreshing = remember { mutableStateOf(false) }
    // This is the same list that commentLaunchBlock and the content receive, so both work on one
    // instance while the screen stays composed.
    val itemList = remember { mutableStateListOf<CommentItem>() }
    // 首次显示时加载第一页
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs once per entry into the composition and does not rerun when
        // selected or refreshing change.
        commentLaunchBlock(itemList, refreshing, selected)
    }
    // The content gets the scaffold state as well as the scope, so actions inside it can drive the
    // sheet from a coroutine tied to this screen.
    WithBottomSheetScreen(
        scaffoldState,
        CommentScreenMainViewContent(scope, title, backPressed, language, scaffoldState, selected, refreshing, itemList, 0),
        currentComposer,
        0
    )
}
