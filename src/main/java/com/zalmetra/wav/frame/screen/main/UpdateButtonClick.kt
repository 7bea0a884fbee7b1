/*
 * Click handler for the update dialog: it hides the dialog, then starts a coroutine in the given
 * scope that saves the update and launches its installer.
 */
package com.zalmetra.wav.frame.screen.main

import android.content.Context

import androidx.compose.runtime.MutableState

import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.room.update.UpdateEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UpdateButtonClick(
    private val informDialog: MutableState<Boolean>,
    private val firstUpdate: MutableState<UpdateEntity>,
    private val coroutineScope: CoroutineScope,
    private val database: AppDatabase,
    private val applicationContext: Context,
) : () -> Unit {
    override fun invoke() {
        informDialog.value = false
        // The path is read at click time, while the entity to save is read again when the
        // coroutine runs.
        val fileUrl = firstUpdate.value.fileEncodes
        coroutineScope.launch {
            saveAndInstallUpdate(
                database,
                firstUpdate,
                fileUrl,
                applicationContext,
            )
        }
    }
}
