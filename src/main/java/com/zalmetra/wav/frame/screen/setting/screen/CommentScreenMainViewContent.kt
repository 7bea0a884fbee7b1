/*
 * Adapts the comment screen's content slot to an eight-argument function. The constructor captures
 * screen-level state: scope, title, back action, language, sheet state, the selected and
 * refreshing holders, and the item list. Each invoke merges that state with the per-call modifier,
 * text fields, files and target, then hands everything to CommentScreenFrame.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.i1_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import com.zalmetra.wav.frame.screen.setting.screen.comment.CommentScreenFrame
import com.zalmetra.wav.model.seeting.comment.CommentItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import entity.CommentTarget
import java.io.File
import kotlinx.coroutines.CoroutineScope

//评论
internal class CommentScreenMainViewContent(private val scope: CoroutineScope, private val title: String, private val backPressed: () -> Unit, private val language: LanguageSetting, private val scaffoldState: BottomSheetScaffoldState, private val selected: i1_2<String>, private val refreshing: i1_2<Boolean>, private val itemList: SnapshotStateList<CommentItem>, private val dirty: Int) : Function8<Modifier, i1_2<TextFieldValue>, i1_2<TextFieldValue>, List<File>, i1_2<CommentTarget>, i1_2<Boolean>, Composer?, Int, Unit> {

    override fun invoke(modifier: Modifier, sendContent: i1_2<TextFieldValue>, commentTitle: i1_2<TextFieldValue>, fileList: List<File>, toComment: i1_2<CommentTarget>, pullDownRefresh: i1_2<Boolean>, composable: Composer?, int: Int) {
        // The two trailing ints are bit-packed. In the first word, dirty bits 1–3 and 4–6 move up
        // three places, int bit groups move up by 15 or 18, and 0x1001008 is always set. The
        // second word takes int bits 16–18 down to bits 1–3 and always sets 0xdb0. For example,
        // int = 0x2 gives 0x10000 from the int terms of the first word and 0xdb0 in the second.
        CommentScreenFrame(scope, title, backPressed, language, scaffoldState, modifier, sendContent, fileList, commentTitle, toComment, pullDownRefresh, selected, refreshing, itemList, composable, (dirty shl 3 and 0x70) or 0x1001008 or (dirty shl 3 and 0x380) or (int shl 15 and 0x70000) or (int shl 15 and 0x380000) or (int shl 18 and 0xe000000) or (int shl 15 and 0x70000000), (int shr 15 and 0xe) or 0xdb0)
    }
}
