/*
 * Renders a full-height comment reply editor inside a bottom sheet: a text field whose decoration
 * places a character counter and a send button above the editable area. Typing goes through
 * CommentInputHelper.applyMaxLength. The body and title lengths, both held in caller-owned
 * MutableState, set the counter colour and whether the send button is enabled. Pressing send
 * builds a CommentRequest from the title, body and file list and sends it on an IO coroutine in
 * the caller's scope. On success it shows a toast, then on the main thread partially collapses the
 * sheet, requests a list refresh and clears every input; on an exception it shows the failure
 * toast.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.hutool.core.util.IdUtil

import com.zalmetra.wav.R
import com.zalmetra.wav.tools.sendComment

import config.DefaultIds

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import entity.CommentRequest

import common.CommentInputHelper

/**
 * 回复评论输入内容，显示文本输入，发送按钮
 * @param innerPadding 内容区域内边距
 * @param sendContent 回复消息
 * @param contentMaxLength 回复消息有效字符数
 * @param commentTitle 回复评论的标题
 * @param titleMaxLength 回复评论标题最大长度
 * @param fileList 回复评论的文件
 * @param scope 协程作用域 协程发送消息
 * @param toast 消息发送结果提示
 * @param context 上下文 获取提示文字
 * @param scaffoldState 底部面板状态，发送成功后收起
 * @param pullDownRefresh 是否下拉刷新评论列表
 * @param fileSelectedUri 已选择的文件
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BottomInputBiggerContent(
    innerPadding: PaddingValues,
    sendContent: MutableState<TextFieldValue>,
    contentMaxLength: Int,
    commentTitle: MutableState<TextFieldValue>,
    titleMaxLength: Int,
    fileList: MutableList<File>,
    scope: CoroutineScope,
    toast: Toast,
    context: Context,
    scaffoldState: BottomSheetScaffoldState,
    pullDownRefresh: MutableState<Boolean>,
    fileSelectedUri: SnapshotStateList<Uri?>
) {
    // The onValueChange lambda is remembered per sendContent and contentMaxLength, so it is
    // rebuilt only when one of them changes. The length check is delegated to applyMaxLength.
    BasicTextField(value = sendContent.value, onValueChange = remember(sendContent, contentMaxLength) {
        { proposedValue: TextFieldValue ->
            CommentInputHelper.applyMaxLength(sendContent, proposedValue, contentMaxLength)
        }
    }, modifier = Modifier
        .padding(innerPadding)
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.surfaceVariant),
        textStyle = TextStyle(
            color = if (sendContent.value.text.length > contentMaxLength) MaterialTheme.colorScheme.error
            else MaterialTheme.colorScheme.onSurface,
            fontSize = 16.sp
        ),
        decorationBox = @Composable { innerTextField ->
            Column {
                // Header row: SpaceBetween puts the counter at the start and the send button group
                // at the end, both centred vertically.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row {
                        // Shows the body length against the limit, e.g. 120/500 in white; when the
                        // body is longer than the limit, e.g. 520/500, both this counter and the
                        // typed text switch to the error colour.
                        Text(
                            text = "${sendContent.value.text.length}/${contentMaxLength}",
                            color = if (sendContent.value.text.length > contentMaxLength) MaterialTheme.colorScheme.error else Color.White,
                            fontSize = 14.sp,
                            fontStyle = FontStyle.Italic,
                            fontWeight = FontWeight.W700,
                            letterSpacing = 0.5.sp
                        )
                    }
                    // fillMaxWidth with End arrangement makes this row take the remaining width
                    // and keeps the button at the right edge.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Enabled when the title or the body is non-blank and within its own
                        // limit. With titleMaxLength 50 and contentMaxLength 500, a blank title
                        // and a 10-character body enables it, and a valid title keeps it enabled
                        // even while the body is 520 characters.
                        IconButton(
                            onClick = {
                                val comment = CommentRequest(
                                    IdUtil.simpleUUID(),
                                    DefaultIds.userId,
                                    null,
                                    commentTitle.value.text,
                                    sendContent.value.text,
                                    fileList
                                )
                                scope.launch(Dispatchers.IO) {
                                    // The request was built on the click, before launching, so it
                                    // holds the title and body as they were at that moment. Any
                                    // exception from sendComment or from the main-thread block
                                    // below lands in the catch.
                                    try {
                                        // This runs on Dispatchers.IO, so the blocking send stays
                                        // off the main thread; its result is only logged.
                                        val result = sendComment(comment)
                                        // The toast text comes from string resources through the
                                        // passed context, and the success toast appears before the
                                        // sheet collapses.
                                        toast.setText(context.getString(R.string.send_success))
                                        toast.show()
                                        Log.e("dd", result)
                                        // The collapse runs in a child coroutine, so an interrupted
                                        // animation cancels only the collapse and never reaches the
                                        // failure toast below.
                                        // 发送成功后在主线程收起面板、清空输入并刷新评论列表
                                        withContext(Dispatchers.Main) {
                                            // partialExpand is a suspend call; launching it lets
                                            // the state resets below run without waiting for the
                                            // animation to finish.
                                            launch { scaffoldState.bottomSheetState.partialExpand() }
                                            // Setting the shared flag to true signals that the
                                            // comment list should be refreshed.
                                            pullDownRefresh.value = true
                                            // These clears run after the send has completed, so
                                            // the request has already used fileList. Both the File
                                            // list and the selected Uri list are emptied so
                                            // attachments do not carry into the next comment.
                                            fileList.clear()
                                            fileSelectedUri.clear()
                                            // Replacing the whole TextFieldValue also resets the
                                            // cursor and selection. With title and body both
                                            // blank, the counter reads 0/max and the send button
                                            // becomes disabled.
                                            commentTitle.value = TextFieldValue("")
                                            sendContent.value = TextFieldValue("")
                                        }
                                    } catch (e: Exception) {
                                        // On failure, the exception is logged with its stack
                                        // trace, the sheet stays as it is and all inputs are left
                                        // unchanged.
                                        Log.i("error", "", e)
                                        toast.setText(context.getString(R.string.send_fail))
                                        toast.show()
                                    }
                                }
                            },
                            modifier = Modifier.size(50.dp),
                            enabled = (commentTitle.value.text.isNotBlank() && commentTitle.value.text.length <= titleMaxLength)
                                    || (sendContent.value.text.isNotBlank() && sendContent.value.text.length <= contentMaxLength)
                        ) {
                            Icon(imageVector = Icons.Filled.Send, contentDescription = null)
                        }
                    }
                }
                // fillMaxHeight lets the editable area take the height below the header row.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .fillMaxHeight()
                ) {
                    // This is where BasicTextField draws the editable text; the decorationBox has
                    // to invoke it exactly once.
                    innerTextField()
                }
            }
        })
}
