/*
 * Click handler for the notice dialog's confirm button. Each call starts a coroutine in the given
 * scope that marks the current notice as read and then closes the dialog.
 */
package com.zalmetra.wav.frame.screen.main

import androidx.compose.runtime.MutableState
import com.zalmetra.wav.room.history.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class InformDialogConfirm(
    private val coroutineScope: CoroutineScope,
    private val database: AppDatabase,
    private val currentKey: MutableState<String?>,
    private val informDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // A launch is needed because invoke cannot suspend and the mark-read step does. invoke
        // returns before the database work finishes.
        coroutineScope.launch {
            InformDialogMarkReadAction(database, currentKey, informDialog).run()
        }
    }
}
