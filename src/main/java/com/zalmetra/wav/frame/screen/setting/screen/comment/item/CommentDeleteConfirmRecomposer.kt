/*
 * Wraps CommentDeleteConfirm in an invokable object: the constructor captures the dialog flag,
 * toast, Context, language, comment, list, index and coroutine scope, and each invoke() from a
 * composable passes them through unchanged and in the same order. A change to
 * CommentDeleteConfirm's parameters needs the matching change here.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zalmetra.wav.model.seeting.comment.CommentItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import kotlinx.coroutines.CoroutineScope

internal class CommentDeleteConfirmRecomposer(
    private val showDeleteDialog: MutableState<Boolean>,
    private val toast: Toast,
    private val current: Context,
    private val language: LanguageSetting,
    private val item: CommentItem,
    private val itemList: MutableList<CommentItem>,
    private val index: Int,
    private val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke() {
        CommentDeleteConfirm(
            showDeleteDialog,
            toast,
            current,
            language,
            item,
            itemList,
            index,
            scope,
        )
    }
}
