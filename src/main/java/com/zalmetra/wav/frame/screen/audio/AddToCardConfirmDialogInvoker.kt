/*
 * Lets the confirm dialog be composed again with the arguments it was first given: invoke forwards
 * every captured state, the MQTT client and the language setting to AddToCardConfirmDialog,
 * together with the composer it receives.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.x_2

import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.service.MqttClient

import java.io.File

internal class AddToCardConfirmDialogInvoker (
    private val confirmStatus: MutableState<Boolean>,
    private val radioFile: MutableState<File>,
    private val dataList: SnapshotStateList<CardDataItem>,
    private val mqttClient: MqttClient,
    private val analyzeStatus: MutableState<Boolean>,
    private val networkState: MutableState<Boolean>,
    private val language: LanguageSetting,
    private val timeExceed: MutableState<Boolean>,
    private val radioPrimaryKey: MutableState<String>,
    private val remoteNetworkDialog: MutableState<Boolean>,
    private val beginBeforeClickType: MutableState<String>,
    private val changed: Int,
    private val changed1: Int,
) : (Composer?, Int) -> Unit {
    /**
     * The flags argument is ignored. The stored changed value has its lowest bit forced on before
     * x_2.i, so 6 becomes 7 and 7 stays 7, while changed1 goes through x_2.i unaltered.
     */
    override fun invoke(
        composer: Composer?,
        flags: Int,
    ) {
        // Recomposes the dialog with the captured arguments
        AddToCardConfirmDialog(confirmStatus,radioFile,dataList,mqttClient,analyzeStatus,networkState,language,timeExceed,radioPrimaryKey,remoteNetworkDialog,
            beginBeforeClickType,composer,x_2.i(this.changed or 1), x_2.i(changed1))
    }
}
