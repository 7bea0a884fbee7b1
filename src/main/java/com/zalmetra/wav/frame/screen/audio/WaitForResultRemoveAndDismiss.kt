/*
 * A () -> Unit click handler that removes the found card from dataList and then clears
 * waitExceedStatus.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zalmetra.wav.model.history.CardDataItem

class WaitForResultRemoveAndDismiss(
    private val dataList: SnapshotStateList<CardDataItem>,
    private val found: CardDataItem,
    private val waitExceedStatus: MutableState<Boolean>,
): Function0<Unit> {
    override operator fun invoke() {
        // Only the first equal item is removed; if there is no match the list is unchanged and the
        // dialog still closes.
        dataList.remove(found)
        waitExceedStatus.value=false
    }
}
