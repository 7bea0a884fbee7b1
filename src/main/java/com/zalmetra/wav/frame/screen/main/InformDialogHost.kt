/*
 * Composable content for the notice dialog's confirm slot. It draws a TextButton whose label is
 * MainScreenContent.dialogContent and whose click runs InformDialogConfirm. The click handler
 * receives the shared scope, the database and the same currentKey and informDialog state objects
 * that the dialog reads. Because of that, confirming closes the dialog that hosts this button.
 */
package com.zalmetra.wav.frame.screen.main

import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.topAppBarColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.m
import com.zalmetra.wav.room.history.AppDatabase
import kotlinx.coroutines.CoroutineScope

internal class InformDialogHost(
    private val coroutineScope: CoroutineScope,
    private val database: AppDatabase,
    private val currentKey: MutableState<String?>,
    private val informDialog: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skip when the composer reports nothing has changed.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as m
            if (composerImpl.A()) {
                composerImpl.O()
                return
            }
        }
        // A new InformDialogConfirm is built on each composition that is not skipped. It keeps
        // only the references passed in, so every instance behaves the same.
        TextButton(
            InformDialogConfirm(coroutineScope, database, currentKey, informDialog), null, false,
            null, null, null, null, null, null, MainScreenContent.dialogContent, composer, 805306368, 510,
        )
    }
}
