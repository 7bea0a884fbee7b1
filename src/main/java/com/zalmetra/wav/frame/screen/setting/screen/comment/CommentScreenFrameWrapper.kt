/*
 * Captures every argument of one CommentScreenFrame call, including both changed words, so
 * invoking it with a Composer makes the same call again with the same scope, state holders and
 * lists.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.x_2
import androidx.compose.ui.Modifier
import com.zalmetra.wav.model.seeting.comment.CommentItem
import androidx.compose.ui.text.input.TextFieldValue
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import entity.CommentTarget
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

// Calls CommentScreenFrame again with the captured arguments.
internal class CommentScreenFrameWrapper(
    private val scope: CoroutineScope,
    private val title: String,
    private val backPressed: () -> Unit,
    private val language: LanguageSetting,
    private val scaffoldState: BottomSheetScaffoldState,
    private val modifier: Modifier,
    private val sendContent: MutableState<TextFieldValue>,
    private val fileList: List<File>,
    private val commentTitle: MutableState<TextFieldValue>,
    private val toComment: MutableState<CommentTarget>,
    private val pullDownRefresh: MutableState<Boolean>,
    private val selected: MutableState<String>,
    private val refreshing: MutableState<Boolean>,
    private val itemList: SnapshotStateList<CommentItem>,
    private val changed: Int,
    private val changed1: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Only the Composer argument is used, because the invoke parameter named changed shadows
        // the field and is never read, so this.changed reaches the captured value. That field gets
        // bit 0 set before x_2.i, so 8 becomes 9, while changed1 goes through x_2.i without that
        // bit. fileList, typed List<File> here, and itemList are passed on as the same references
        // the object holds.
        CommentScreenFrame(
            scope = scope,
            title = title,
            backPressed = backPressed,
            language = language,
            scaffoldState = scaffoldState,
            modifier = modifier,
            sendContent = sendContent,
            fileList = fileList,
            commentTitle = commentTitle,
            toComment = toComment,
            pullDownRefresh = pullDownRefresh,
            selected = selected,
            refreshing = refreshing,
            itemList = itemList,
            composer = composer,
            changed2 = x_2.i(this.changed or 0x1),
            changed3 = x_2.i(changed1)
        )
    }
}
