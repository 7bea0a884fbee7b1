/*
 * Lays out the comment screen: a pull-to-refresh LazyColumn, a header with three filter chips and
 * a settings button, and per-comment items. CommentContentListView ties the shared state together.
 * The chips write selected, and a keyed effect turns a changed filter into a mark on
 * pullDownRefresh. A second effect keyed on pullDownRefresh runs pullDownRefreshEffect, and a
 * manual pull runs pullRefreshAction; both work on itemList and refreshing. CommentScreenBody,
 * CommentListViewHeader and CommentListViewItem take an explicit Composer. Each opens a restart
 * group, calls a @Composable body through a cast function type, and registers a callback that
 * repeats the call.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalmetra.wav.R
import com.zalmetra.wav.frame.screen.setting.screen.comment.item.CommentDeleteConfirmRecomposer
import com.zalmetra.wav.frame.screen.setting.screen.comment.item.RangeAndComment
import com.zalmetra.wav.frame.screen.setting.screen.comment.item.ReplyList
import com.zalmetra.wav.model.seeting.comment.CommentItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import entity.CommentTarget
import com.zalmetra.wav.frame.screen.setting.screen.comment.item.CommentContent as CommentItemContent

/**
 * 评论列表区域，以 composer/changed 形式调用
 */
fun CommentScreenBody(
    language: LanguageSetting,
    paddingValues: PaddingValues,
    toComment: MutableState<CommentTarget>,
    pullDownRefresh: MutableState<Boolean>,
    refresh: MutableState<Boolean>,
    itemList: SnapshotStateList<CommentItem>,
    selected: MutableState<String>,
    composer: Composer?,
    changed2: Int
) {
    // composer!! throws on null, and this group must be closed by endRestartGroup after the body.
    // The body called here is CommentContentListViewContent, not CommentContentListView.
    val c = composer!!.startRestartGroup(1626950465)
    val body: @Composable (LanguageSetting, PaddingValues, MutableState<CommentTarget>, MutableState<Boolean>, MutableState<Boolean>, SnapshotStateList<CommentItem>, MutableState<String>) -> Unit =
        ::CommentContentListViewContent
    // The cast adds Composer and Int as trailing parameters. Because 0 is passed, changed2 has no
    // effect on this first call.
    @Suppress("UNCHECKED_CAST")
    (body as (LanguageSetting, PaddingValues, MutableState<CommentTarget>, MutableState<Boolean>, MutableState<Boolean>, SnapshotStateList<CommentItem>, MutableState<String>, Composer, Int) -> Unit)(
        language, paddingValues, toComment, pullDownRefresh, refresh, itemList, selected, c, 0
    )
    // On restart the whole function is called again with the same arguments and the new composer.
    // changed2 gets its lowest bit set before going through updateChangedFlags; for example, 4
    // becomes 5.
    c.endRestartGroup()?.updateScope { composer2, _ ->
        CommentScreenBody(
            language, paddingValues, toComment, pullDownRefresh, refresh, itemList, selected, composer2,
            updateChangedFlags(changed2 or 1)
        )
    }
}

/**
 * 评论列表：下拉刷新，筛选变化或 pullDownRefresh 时重新加载，悬浮标题、评论和底部加载更多
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommentContentListView(
    language: LanguageSetting,
    paddingValues: PaddingValues,
    toCommentId: MutableState<CommentTarget>,
    pullDownRefresh: MutableState<Boolean>,
    refreshing: MutableState<Boolean>,
    itemList: SnapshotStateList<CommentItem>,
    selected: MutableState<String>,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The toast is created once per composition of the list, not per refresh, and is handed to
    // pullRefreshAction. The remember has no keys, so a later change of context does not rebuild
    // it.
    val toast = remember { Toast.makeText(context, context.getString(R.string.updated), Toast.LENGTH_SHORT) }
    // The filter the list was loaded with; a different one marks a reload.
    val shownFilter = remember { mutableStateOf(selected.value) }
    // Example: selected changes from "2" to "3". The effect restarts, finds shownFilter "2"
    // differs, stores "3" and calls markPullDownRefresh. On first composition the two values
    // match, so no mark is made, and setting selected to its current value does not restart this
    // effect.
    LaunchedEffect(selected.value) {
        if (shownFilter.value != selected.value) {
            shownFilter.value = selected.value
            markPullDownRefresh(pullDownRefresh)
        }
    }
    // This runs on first composition and again whenever pullDownRefresh.value changes; each change
    // cancels the previous run of this block before calling pullDownRefreshEffect again. If
    // markPullDownRefresh above changes that value, the reload happens here.
    LaunchedEffect(pullDownRefresh.value) {
        pullDownRefreshEffect(pullDownRefresh, scope, itemList, refreshing, selected)
    }
    // The indicator reads refreshing.value directly, so whatever writes refreshing decides when it
    // shows and hides. onRefresh is a fresh lambda from pullRefreshAction on each recomposition.
    PullToRefreshBox(
        isRefreshing = refreshing.value,
        onRefresh = pullRefreshAction(scope, toast, itemList, refreshing, selected),
        modifier = Modifier.padding(paddingValues).fillMaxSize()
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The lazy content receives the same itemList, selected, pullDownRefresh and
            // refreshing states as the two effects above, plus the composition's coroutine scope.
            commentLazyListContent(itemList, language, pullDownRefresh, selected, toCommentId, scope, refreshing)
        }
    }
}

/**
 * 列表标题：筛选（"2" 最新、"3" 最多赞、"4" 我的）和昵称设置
 */
fun CommentListViewHeader(
    language: LanguageSetting,
    pullDownRefresh: MutableState<Boolean>,
    selected: MutableState<String>,
    composer: Composer?,
    changed: Int
) {
    // This follows the same pattern as CommentScreenBody: a group is opened and closed around a
    // body called with 0. The restart callback from CommentListViewHeaderContent keeps the
    // incoming changed.
    val c = composer!!.startRestartGroup(-1189331263)
    val body: @Composable (LanguageSetting, MutableState<Boolean>, MutableState<String>) -> Unit = ::CommentListViewHeaderBody
    @Suppress("UNCHECKED_CAST")
    (body as (LanguageSetting, MutableState<Boolean>, MutableState<String>, Composer, Int) -> Unit)(
        language, pullDownRefresh, selected, c, 0
    )
    c.endRestartGroup()?.updateScope(CommentListViewHeaderContent(language, pullDownRefresh, selected, changed))
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CommentListViewHeaderBody(
    language: LanguageSetting,
    pullDownRefresh: MutableState<Boolean>,
    selected: MutableState<String>
) {
    // Dialog visibility is remembered here, so it goes back to false if the header leaves
    // composition and later returns.
    val showingDialog = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each chip counts as selected only when selected.value is exactly its code, "2", "3" or
        // "4". Any other value leaves all three chips unselected.
        FilterChip(
            selected = selected.value == "2",
            onClick = CommentListViewHeaderSelect2(selected),
            label = { Text(stringResource(R.string.comment_latest)) }
        )
        Spacer(modifier = Modifier.width(6.dp))
        FilterChip(
            selected = selected.value == "3",
            onClick = CommentListViewHeaderSelect3(selected),
            label = { Text(stringResource(R.string.comment_most_liked)) }
        )
        Spacer(modifier = Modifier.width(6.dp))
        FilterChip(
            selected = selected.value == "4",
            onClick = CommentListViewHeaderSelect4(selected),
            label = { Text(stringResource(R.string.comment_mine)) }
        )
        // The weighted Spacer takes up the remaining width, which pushes the settings button to
        // the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        IconButton(onClick = CommentListViewHeaderShowDialog(showingDialog)) {
            // The icon lambda is called directly with currentComposer and a changed value of 0.
            CommentListViewHeaderSettingsIcon(currentComposer, 0)
        }
    }
    // CommentSetting is composed on every pass, outside the Row, and receives showingDialog and
    // pullDownRefresh.
    CommentSetting(language, showingDialog, pullDownRefresh)
}

/**
 * 一条评论：昵称、时间、内容、回复、点赞/回复/删除
 */
fun CommentListViewItem(
    index: Int,
    item: CommentItem,
    language: LanguageSetting,
    toComment: MutableState<CommentTarget>,
    selected: MutableState<String>,
    pullDownRefresh: MutableState<Boolean>,
    itemList: MutableList<CommentItem>,
    composer: Composer?,
    changed: Int
) {
    // This uses the same restart-group pattern as the other composer-taking functions, with its
    // own group key.
    val c = composer!!.startRestartGroup(-226245504)
    val body: @Composable (Int, CommentItem, LanguageSetting, MutableState<CommentTarget>, MutableState<String>, MutableList<CommentItem>) -> Unit =
        ::CommentListViewItemBody
    @Suppress("UNCHECKED_CAST")
    (body as (Int, CommentItem, LanguageSetting, MutableState<CommentTarget>, MutableState<String>, MutableList<CommentItem>, Composer, Int) -> Unit)(
        index, item, language, toComment, selected, itemList, c, 0
    )
    c.endRestartGroup()?.updateScope(
        CommentListViewItemContent(index, item, language, toComment, selected, pullDownRefresh, itemList, changed)
    )
}

@Composable
private fun CommentListViewItemBody(
    index: Int,
    item: CommentItem,
    language: LanguageSetting,
    toComment: MutableState<CommentTarget>,
    selected: MutableState<String>,
    itemList: MutableList<CommentItem>
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The toast is built once per item composition with R.string.delete_completed and is used only
    // by the delete dialog at the end of this function.
    val toast = remember { Toast.makeText(context, context.getString(R.string.delete_completed), Toast.LENGTH_SHORT) }
    // The state is keyed on item: a new CommentItem instance resets the count to item.rangeTimes,
    // while the same instance keeps any value written through rangeTimes. Example: item.rangeTimes
    // is 5 and is raised to 6 locally; it stays 6 until item is replaced.
    val rangeTimes = remember(item) { mutableIntStateOf(item.rangeTimes) }
    // This starts false. It is handed to RangeAndComment and read after the Column to decide
    // whether the delete dialog is composed.
    val showDeleteDialog = remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = item.nickName, fontWeight = FontWeight.Bold, fontSize = 15.sp)
            Spacer(modifier = Modifier.weight(1f))
            // createTime is shown as stored, with no formatting applied here.
            Text(text = item.createTime, fontSize = 12.sp, color = MaterialTheme.colorScheme.outline)
        }
        CommentItemContent(item, Modifier.padding(vertical = 4.dp), currentComposer, 0)
        ReplyList(item, Modifier.padding(start = 12.dp), toComment, currentComposer, 0)
        // index and itemList are passed together both to RangeAndComment and to the delete dialog,
        // along with the remembered rangeTimes and showDeleteDialog states.
        RangeAndComment(
            item, Modifier.fillMaxWidth(), scope, itemList, index, toComment, selected, rangeTimes, context,
            showDeleteDialog, currentComposer, 0
        )
        HorizontalDivider()
    }
    if (showDeleteDialog.value) {
        // CommentDeleteConfirmRecomposer returns a function that is invoked straight away. It is
        // composed only while showDeleteDialog.value is true, after the Column rather than inside
        // it.
        CommentDeleteConfirmRecomposer(showDeleteDialog, toast, context, language, item, itemList, index, scope)()
    }
}
