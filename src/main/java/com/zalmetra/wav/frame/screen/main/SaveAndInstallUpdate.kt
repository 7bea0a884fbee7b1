/*
 * Saves the pending update record to the database, then opens the installer on the main thread.
 */
package com.zalmetra.wav.frame.screen.main

import android.content.Context

import androidx.compose.runtime.MutableState

import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.room.update.UpdateEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveAndInstallUpdate(
    database: AppDatabase,
    firstUpdate: MutableState<UpdateEntity>,
    fileUrl: String,
    applicationContext: Context,
) {
    // This save must finish first, because starting the installer ends this process and any later
    // save would never run.
    database.updateDao().save(firstUpdate.value)
    // 安装界面需在主线程启动
    withContext(Dispatchers.Main) {
        openUpdateFile(fileUrl, applicationContext)
    }
}
