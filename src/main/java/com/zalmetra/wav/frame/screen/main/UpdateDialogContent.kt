/*
 * Keeps the arguments of one ButtonGroup call so it can be run again later through the (Composer?,
 * Int) -> Unit interface, with the same scope, state, context and database.
 */
package com.zalmetra.wav.frame.screen.main

import android.content.Context

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags

import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.room.update.UpdateEntity

import kotlinx.coroutines.CoroutineScope

internal class UpdateDialogContent(
    private val informDialog: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val firstUpdate: MutableState<UpdateEntity>,
    private val applicationContext: Context,
    private val database: AppDatabase,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    /**
     * Ignores flags and rebuilds ButtonGroup's flags from changed with bit 0 set, so changed 0
     * becomes 1 before updateChangedFlags.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        MainScreenDialogs.ButtonGroup(
            informDialog,
            coroutineScope,
            firstUpdate,
            applicationContext,
            database,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
