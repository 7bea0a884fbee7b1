/*
 * Keeps a MutableState<Boolean> and sets it to true on each call; nothing here sets it back to
 * false, so a second call changes nothing.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

// Click handler that sets showingDialog to true.
internal class CommentListViewHeaderShowDialog(
    private val showingDialog: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        showingDialog.value = true
    }
}
