/*
 * Stores the arguments of one UpdateDialog call so that the call can be repeated later as a
 * (Composer?, Int) -> Unit function.
 */
package com.zalmetra.wav.frame.screen.main

import android.content.Context

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags

import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.room.update.UpdateEntity

internal class UpdateDialogArgs(
    private val database: AppDatabase,
    private val applicationContext: Context,
    private val language: LanguageSetting,
    private val firstUpdate: MutableState<UpdateEntity>,
    private val informDialog: MutableState<Boolean>,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    /**
     * The flags argument is ignored. The flags passed on are the stored changed value with its
     * lowest bit set, so changed 0x30 becomes 0x31 before updateChangedFlags.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        MainScreenDialogs.UpdateDialog(
            database,
            applicationContext,
            language,
            firstUpdate,
            informDialog,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
