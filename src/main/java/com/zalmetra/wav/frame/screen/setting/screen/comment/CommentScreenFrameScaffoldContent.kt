/*
 * Feeds BottomInput from a slot that takes no parameters of its own. Every argument comes from
 * fields, and the flag word is assembled from the captured dirty and dirty1 rather than from the
 * incoming changed.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.m
import androidx.compose.ui.text.input.TextFieldValue
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import entity.CommentTarget
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

// Slot lambda that shows CommentScreenScaffold with the captured state.
internal class CommentScreenFrameScaffoldContent(
    private val language: LanguageSetting,
    private val scaffoldState: BottomSheetScaffoldState,
    private val scope: CoroutineScope,
    private val sendContent: MutableState<TextFieldValue>,
    private val fileList: MutableList<File>,
    private val commentTitle: MutableState<TextFieldValue>,
    private val toComment: MutableState<CommentTarget>,
    private val pullDownRefresh: MutableState<Boolean>,
    private val dirty: Int,
    private val dirty1: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when changed masked with 0xB equals 2 and A returns true;
        // otherwise BottomInput runs.
        if ((changed and 0x0000000B) != 2 || !(composer as m).A()) {
            // The flag word takes dirty bits 13-15, 19-21, 25-27 and 28-30, shifted right by 9
            // into bits 4-6, 10-12, 16-18 and 19-21. It moves dirty1 bits 1-3 to bits 22-24 and
            // adds the fixed bits 3, 9 and 15 from 0x8208, so with both values zero it is 0x8208.
            // fileList is passed as the same MutableList reference.
            BottomInput(
                language = language,
                scaffoldState = scaffoldState,
                scope = scope,
                sendContent = sendContent,
                fileList = fileList,
                commentTitle = commentTitle,
                toComment = toComment,
                pullDownRefresh = pullDownRefresh,
                composer = composer,
                changed2 = (dirty shr 9) and 0x00380000 or 0x00008208 or
                        ((dirty shr 9) and 0x00000070) or ((dirty shr 9) and 0x00001C00) or
                        ((dirty shr 9) and 0x00070000) or ((dirty1 shl 21) and 0x01C00000)
            )
        } else {
            (composer as m).O()
        }
    }
}
