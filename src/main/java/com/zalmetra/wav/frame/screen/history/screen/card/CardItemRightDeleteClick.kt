/*
 * Click handler for the delete button: sets showDeleteDialog so CardItemRight composes
 * DeleteConfirmPage, then vibrates for 100 ms when a vibrator is present.
 */
package com.zalmetra.wav.frame.screen.history.screen.card

import android.os.Vibrator
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class CardItemRightDeleteClick(
    private val showDeleteDialog: MutableState<Boolean>,
    private val vibrator: Vibrator?,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        showDeleteDialog.value = true
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(100)
        }
    }
}
