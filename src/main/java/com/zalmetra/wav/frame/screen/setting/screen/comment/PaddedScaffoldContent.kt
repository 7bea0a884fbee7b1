/*
 * Adapts a main-content lambda into scaffold content that receives PaddingValues. The padding
 * becomes a modifier that also consumes the matching window insets, and the captured comment
 * states are forwarded to the lambda. The incoming change mask is first completed for the padding
 * argument, so the body can be skipped when nothing relevant changed.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.g
import androidx.compose.runtime.i1_2
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.i_2
import androidx.compose.ui.j_2

import entity.CommentTarget
import java.io.File

internal class PaddedScaffoldContent(
    private val mainContent: (
        modifier: Modifier,
        sendContent: i1_2<TextFieldValue>,
        commentTitle: i1_2<TextFieldValue>,
        fileList: List<File>,
        toComment: i1_2<CommentTarget>,
        pullDownRefresh: i1_2<Boolean>,
        composer: i_2?,
        changed: Int
    ) -> Unit,
    private val sendContent: i1_2<TextFieldValue>,
    private val commentTitle: i1_2<TextFieldValue>,
    private val fileList: SnapshotStateList<File>,
    private val toComment: i1_2<CommentTarget>,
    private val pullDownRefresh: i1_2<Boolean>,
    private val dirty: Int
) : Function3<PaddingValues, i_2?, Int, Unit> {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: i_2?,
        changed: Int
    ) {
        // When bits 1 to 3 of changed are clear, g(paddingValues) fills them in: true adds 4 and
        // false adds 2, so changed = 0 becomes 4 or 2.
        val changed2 = if ((changed and 14) == 0) changed or (if ((composer as androidx.compose.runtime.m).g(paddingValues)) 4 else 2) else changed
        // 91 keeps bits 0, 1, 3, 4 and 6; changed2 = 18 can skip through A() and O(), while
        // changed2 = 20 masks to 16 and always calls through.
        if ((changed2 and 91) == 18) {
            val composer2 = composer as androidx.compose.runtime.m
            if (composer2.A()) {
                composer2.O()
                return
            }
        }
        val mainContent = mainContent
        var modifier = j_2.b
        // Padding is applied first and consumeWindowInsets uses the same values. Only dirty bits 4
        // to 6 pass, moved to bits 19 to 21: dirty = 0x10 gives 0x80000, and the final flags are
        // 0xb6db0.
        mainContent.invoke(
            androidx.compose.foundation.layout.j_2.j(modifier, paddingValues).consumeWindowInsets(paddingValues),
            sendContent,
            commentTitle,
            fileList,
            toComment,
            pullDownRefresh,
            composer,
            ((dirty shl 15) and 0x380000) or 0x36db0
        )
    }
}
