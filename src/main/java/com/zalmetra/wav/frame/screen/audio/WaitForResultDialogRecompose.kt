/*
 * Stores every argument WaitForResultDialog needs and forwards them when invoked, so the dialog
 * can be handed around as a callable object.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting

class WaitForResultDialogRecompose(
    private val waitExceedStatus: MutableState<Boolean>,
    private val language: LanguageSetting,
    private val radioPrimaryKey: MutableState<String>,
    private val dataList: SnapshotStateList<CardDataItem>,
    private val title: @Composable () -> Unit,
    private val text: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so their order must match WaitForResultDialog's parameters:
        // status, language, key, list, title, then text.
        WaitForResultDialog(
            waitExceedStatus,
            language,
            radioPrimaryKey,
            dataList,
            title,
            text
        )
    }
}
