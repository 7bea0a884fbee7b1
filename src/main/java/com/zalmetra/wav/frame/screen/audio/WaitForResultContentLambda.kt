/*
 * Lays out the wait-for-result dialog's content as a full-size row with one button. The button's
 * label is the localized yes text. Its click removes the found card from dataList and then closes
 * the dialog.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.zalmetra.wav.frame.common.CommonButton
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting

class WaitForResultContentLambda(
    private val dataList: SnapshotStateList<CardDataItem>,
    private val found: CardDataItem,
    private val waitExceedStatus: MutableState<Boolean>,
    private val language: LanguageSetting,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier=Modifier.fillMaxSize()
        ) {
            // Removal and dismissal are bundled in one handler, so the card leaves dataList before
            // waitExceedStatus turns false.
            CommonButton(
                onClick=WaitForResultRemoveAndDismiss(dataList, found, waitExceedStatus),
                text={ WaitForResultYesLambda(language)() }
            )
        }
    }
}
