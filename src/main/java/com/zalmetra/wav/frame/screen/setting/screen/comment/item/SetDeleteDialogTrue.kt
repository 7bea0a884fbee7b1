/*
 * A no-argument callback that sets the shared showDeleteDialog state to true.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import androidx.compose.runtime.MutableState

class SetDeleteDialogTrue(val showDeleteDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDeleteDialog.value = true
    }
}
