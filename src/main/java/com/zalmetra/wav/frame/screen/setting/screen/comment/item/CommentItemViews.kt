/*
 * Renders the parts of one comment card: the like, reply and delete row, the delete confirmation
 * dialog, the nested replies, and the title with its content. Apart from CommentDeleteConfirm,
 * which is an ordinary @Composable, each entry opens a restart group, runs a private body through
 * a cast that appends (Composer, Int), and registers a restart object. Replies are drawn
 * recursively. ReplyListBody draws the first-level replies and hands each one's replyList to
 * GetCommentContentList, which indents deeper levels and recurses until it reaches an empty list.
 * Clicking a reply line passes toComment to an action built for that reply.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalmetra.wav.model.seeting.comment.CommentItem
import com.zalmetra.wav.model.seeting.comment.CommonReply
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import config.DefaultIds
import entity.CommentTarget
import kotlinx.coroutines.CoroutineScope

/**
 * 点赞（星标和次数）、回复、删除（仅自己的评论）按钮
 */
fun RangeAndComment(
    item: CommentItem,
    modifier: Modifier,
    scope: CoroutineScope,
    itemList: MutableList<CommentItem>,
    index: Int,
    toComment: MutableState<CommentTarget>,
    selected: MutableState<String>,
    rangeTimes: MutableIntState,
    current: Context,
    showDeleteDialog: MutableState<Boolean>,
    composer: Composer?,
    changed: Int
) {
    // itemList, index, selected and current are kept only for the restart object; the body does
    // not use them.
    val c = composer!!.startRestartGroup(-1544823295)
    val body: @Composable (CommentItem, Modifier, CoroutineScope, MutableState<CommentTarget>, MutableIntState, MutableState<Boolean>) -> Unit =
        ::RangeAndCommentBody
    @Suppress("UNCHECKED_CAST")
    (body as (CommentItem, Modifier, CoroutineScope, MutableState<CommentTarget>, MutableIntState, MutableState<Boolean>, Composer, Int) -> Unit)(
        item, modifier, scope, toComment, rangeTimes, showDeleteDialog, c, 0
    )
    c.endRestartGroup()?.updateScope(
        RangeAndCommentLambda(item, modifier, scope, itemList, index, toComment, selected, rangeTimes, current, showDeleteDialog, changed)
    )
}

@Composable
private fun RangeAndCommentBody(
    item: CommentItem,
    modifier: Modifier,
    scope: CoroutineScope,
    toComment: MutableState<CommentTarget>,
    rangeTimes: MutableIntState,
    showDeleteDialog: MutableState<Boolean>
) {
    // End arrangement pushes the star, the count and the buttons to the right edge of the space
    // the modifier gives.
    Row(modifier = modifier, horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
        // The star's tint follows item.isRanged, which changes together with rangeTimes.
        key(rangeTimes.intValue) {
            // LaunchLikeTask gets the scope, the item and the count holder, so its work can run in
            // a coroutine and write the new count back.
            IconButton(onClick = LaunchLikeTask(scope, item, rangeTimes)) {
                GradeIcon(item).invoke(currentComposer, 0)
            }
        }
        // The number comes from rangeTimes rather than from item, so it updates as soon as that
        // state changes.
        Text(text = rangeTimes.intValue.toString())
        IconButton(onClick = SelectComment(toComment, item), content = RangeAndCommentCommentIcon)
        // The delete button appears only when the comment's clientId equals DefaultIds.uuid; on
        // any other comment it is not composed at all.
        if (item.clientId == DefaultIds.uuid) {
            IconButton(onClick = SetDeleteDialogTrue(showDeleteDialog), content = RangeAndCommentDeleteIcon)
        }
    }
}

/**
 * 删除自己评论前的确认对话框
 */
@Composable
internal fun CommentDeleteConfirm(
    showDeleteDialog: MutableState<Boolean>,
    toast: Toast,
    current: Context,
    language: LanguageSetting,
    item: CommentItem,
    itemList: MutableList<CommentItem>,
    index: Int,
    scope: CoroutineScope,
) {
    // Dismissing the dialog runs HideDeleteDialogAction. The confirm slot receives the item,
    // itemList and index together with the Toast and scope. The title and message are built from
    // current.
    AlertDialog(
        onDismissRequest = HideDeleteDialogAction(showDeleteDialog),
        confirmButton = { DeleteConfirmDialogContent(showDeleteDialog, language, scope, item, toast, itemList, index)() },
        title = { ConfirmTitle(current)() },
        text = { DeleteConfirmTitle(current, language)() }
    )
}

/**
 * 评论下的回复；点击一条回复把它设为回复对象
 */
fun ReplyList(item: CommentItem, modifier: Modifier, toComment: MutableState<CommentTarget>, composer: Composer?, changed: Int) {
    val c = composer!!.startRestartGroup(1348617183)
    val body: @Composable (CommentItem, Modifier, MutableState<CommentTarget>) -> Unit = ::ReplyListBody
    @Suppress("UNCHECKED_CAST")
    (body as (CommentItem, Modifier, MutableState<CommentTarget>, Composer, Int) -> Unit)(item, modifier, toComment, c, 0)
    c.endRestartGroup()?.updateScope(ReplyListRestart(item, modifier, toComment, changed))
}

@Composable
private fun ReplyListBody(item: CommentItem, modifier: Modifier, toComment: MutableState<CommentTarget>) {
    val current = LocalContext.current
    Column(modifier = modifier) {
        // An empty replyList draws an empty Column.
        for (reply in item.replyList) {
            // Each first-level reply is shown as "name: text", with no @ target.
            Text(
                text = "${reply.nickName}: ${reply.content}",
                fontSize = 14.sp,
                modifier = Modifier.clickable(onClick = ReplyItemSetToComment(toComment, item, reply)).padding(vertical = 2.dp)
            )
            // A null replyList becomes an empty list, and GetCommentContentList returns straight
            // away for it. item.commentId is passed down so deeper replies stay tied to this
            // top-level comment.
            GetCommentContentList(reply, reply.replyList ?: emptyList(), toComment, item.commentId, current, currentComposer, 0)
        }
    }
}

/**
 * 回复的回复（逐层缩进）
 */
fun GetCommentContentList(
    currentItem: CommonReply,
    subItemList: List<CommonReply>,
    toComment: MutableState<CommentTarget>,
    commentId: String,
    current: Context,
    composer: Composer?,
    changed: Int
) {
    val c = composer!!.startRestartGroup(-2113531418)
    val body: @Composable (CommonReply, List<CommonReply>, MutableState<CommentTarget>, String, Context) -> Unit =
        ::GetCommentContentListBody
    @Suppress("UNCHECKED_CAST")
    (body as (CommonReply, List<CommonReply>, MutableState<CommentTarget>, String, Context, Composer, Int) -> Unit)(
        currentItem, subItemList, toComment, commentId, current, c, 0
    )
    c.endRestartGroup()?.updateScope(GetCommentContentListRestart(currentItem, subItemList, toComment, commentId, current, changed))
}

@Composable
private fun GetCommentContentListBody(
    currentItem: CommonReply,
    subItemList: List<CommonReply>,
    toComment: MutableState<CommentTarget>,
    commentId: String,
    current: Context
) {
    // Returning before the Column means replies without children add no empty indented column.
    if (subItemList.isEmpty()) return
    // Each level adds 12 dp of start padding. A first-level reply sits at 0 dp, its replies at 12
    // dp, and the replies to those at 24 dp.
    Column(modifier = Modifier.padding(start = 12.dp)) {
        for (subItem in subItemList) {
            // The line names both the author and the reply it answers, in the form "B @A: text",
            // where A is currentItem's nickname.
            Text(
                text = "${subItem.nickName} @${currentItem.nickName}: ${subItem.content}",
                fontSize = 14.sp,
                modifier = Modifier.clickable(onClick = SetToCommentOnClick(toComment, commentId, subItem)).padding(vertical = 2.dp)
            )
            // Recurses with subItem as the new parent, so the @ name on the next level is
            // subItem's nickname.
            GetCommentContentList(subItem, subItem.replyList ?: emptyList(), toComment, commentId, current, currentComposer, 0)
        }
    }
}

/**
 * 评论的标题和内容
 */
fun CommentContent(item: CommentItem, modifier: Modifier, composer: Composer?, changed: Int) {
    val c = composer!!.startRestartGroup(-58377062)
    val body: @Composable (CommentItem, Modifier) -> Unit = ::CommentContentBody
    @Suppress("UNCHECKED_CAST")
    (body as (CommentItem, Modifier, Composer, Int) -> Unit)(item, modifier, c, 0)
    c.endRestartGroup()?.updateScope(CommentContentLambda(item, modifier, changed))
}

@Composable
private fun CommentContentBody(item: CommentItem, modifier: Modifier) {
    Column(modifier = modifier) {
        // A blank title, whether empty or only spaces, is left out, so only the content line is
        // drawn.
        if (item.title.isNotBlank()) {
            Text(text = item.title, fontWeight = FontWeight.Bold, fontSize = 16.sp)
        }
        // The content colour is read from MaterialTheme, so it follows the light or dark colour
        // scheme.
        Text(text = item.content, fontSize = 15.sp, color = MaterialTheme.colorScheme.onSurface)
    }
}
