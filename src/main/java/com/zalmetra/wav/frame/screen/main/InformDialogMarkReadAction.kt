/*
 * Marks the notice identified by currentKey as read. It loads the notice through notificationDao,
 * sets isRead, writes the notice back and then hides the dialog.
 */
package com.zalmetra.wav.frame.screen.main

import androidx.compose.runtime.MutableState
import com.zalmetra.wav.room.history.AppDatabase

internal class InformDialogMarkReadAction(
    private val database: AppDatabase,
    private val currentKey: MutableState<String?>,
    private val informDialog: MutableState<Boolean>,
) {
    suspend fun run() {
        val item = database.notificationDao().getById(currentKey.value)
        item.isRead = true
        database.notificationDao().update(item)
        // This runs only after both DAO calls return. If either call throws, informDialog stays
        // true.
        informDialog.value = false
    }
}
