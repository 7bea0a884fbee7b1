/*
 * Adapts the BottomInput call to a function of an optional composer and an Int. Each invoke passes
 * the eight captured values through unchanged, then the composer, then the stored changed value
 * with its lowest bit set, run through x_2.i.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.x_2
import androidx.compose.ui.text.input.z_2

import com.zalmetra.wav.model.seeting.system.LanguageSetting

import entity.CommentTarget

import java.io.File

import kotlinx.coroutines.CoroutineScope

internal class BottomInputComposable(
    private val language: LanguageSetting,
    private val scaffoldState: BottomSheetScaffoldState,
    private val scope: CoroutineScope,
    private val sendContent: i1_2<z_2>,
    private val fileList: MutableList<File>,
    private val commentTitle: i1_2<z_2>,
    private val toComment: i1_2<CommentTarget>,
    private val pullDownRefresh: i1_2<Boolean>,
    private val changed: Int,
) : Function2<i_2?, Int, Unit>
{
    override fun invoke(composer: i_2?, flags: Int) {
        // The lowest bit is set with an or, so a stored changed of 4 is passed as 5, while an odd
        // value stays the same.
        BottomInput(
            language,
            scaffoldState,
            scope,
            sendContent,
            fileList,
            commentTitle,
            toComment,
            pullDownRefresh,
            composer,
            x_2.i(changed or 1)
        )
    }

}
