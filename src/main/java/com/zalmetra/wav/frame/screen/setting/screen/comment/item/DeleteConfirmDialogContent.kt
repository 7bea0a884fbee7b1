/*
 * Lays out the delete dialog's two buttons side by side, centered across the full width, Cancel
 * first and then Yes. Cancel only clears showDeleteDialog; Yes hands every captured value to
 * DeleteConfirmAction, which also clears the flag before deleting.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zalmetra.wav.frame.common.DialogButton
import com.zalmetra.wav.model.seeting.comment.CommentItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import kotlinx.coroutines.CoroutineScope

internal class DeleteConfirmDialogContent(
    private val showDeleteDialog: MutableState<Boolean>,
    private val language: LanguageSetting,
    private val scope: CoroutineScope,
    private val item: CommentItem,
    private val toast: Toast,
    private val itemList: MutableList<CommentItem>,
    private val index: Int,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DialogButton(
                onClick = remember(showDeleteDialog) {
                    HideDeleteDialogAction(showDeleteDialog)
                },
            ) {
                CancelButtonContent(language)()
            }
            // Built fresh on every recomposition, unlike the remembered cancel handler.
            DialogButton(
                onClick = DeleteConfirmAction(showDeleteDialog, scope, item, toast, itemList, index),
            ) {
                YesButtonContent(language)()
            }
        }
    }
}
