/*
 * Holds a scaffold state, a main-content lambda and a change mask so that WithBottomSheetScreen
 * can be called again later with the same arguments.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.ui.Modifier
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.i1_2
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.i_2
import androidx.compose.runtime.x_2

import entity.CommentTarget
import java.io.File

internal class CommentScaffoldRecomposeContent (
    private val scaffoldState: BottomSheetScaffoldState,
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
    private val changed: Int
) : Function2<i_2?, Int, Unit> {
    /**
     * The incoming changedFlag is ignored; the stored mask gets bit 0 set before x_2.i, so changed
     * = 6 becomes 7.
     */
    override fun invoke(composer: i_2?, changedFlag: Int) {
        WithBottomSheetScreen(scaffoldState, mainContent, composer, x_2.i(changed or 1))
    }
}
