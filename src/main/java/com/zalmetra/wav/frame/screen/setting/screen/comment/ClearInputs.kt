/*
 * Resets the comment inputs when invoked: it empties the shared attachment list, sets the title to
 * an empty value, and clears the reply target's id and name.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.runtime.i1_2
import androidx.compose.ui.text.input.z_2

import java.io.File

import entity.CommentTarget

internal class ClearInputs(
    private val fileList: MutableList<File>,
    private val commentTitle: i1_2<z_2>,
    private val toComment: i1_2<CommentTarget>,
) : () -> Unit
{
    override fun invoke() {
        fileList.clear()
        commentTitle.value = z_2("")
        toComment.value = CommentTarget("", "")
    }
}
