/*
 * A Function0 click handler that closes the delete dialog by setting showDeleteDialog to false.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import androidx.compose.runtime.MutableState

internal class HideDeleteDialogAction(
    private val showDeleteDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showDeleteDialog.value = false
    }
}
