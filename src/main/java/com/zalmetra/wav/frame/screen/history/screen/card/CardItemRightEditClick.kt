/*
 * Click handler for the edit button: sets showingEditDialog so CardItemRight composes
 * HomeDateEditPage, then vibrates for 100 ms if a vibrator exists; a null vibrator skips it.
 */
package com.zalmetra.wav.frame.screen.history.screen.card

import android.os.Vibrator
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class CardItemRightEditClick(
    private val showingEditDialog: MutableState<Boolean>,
    private val vibrator: Vibrator?,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        showingEditDialog.value = true
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(100)
        }
    }
}
