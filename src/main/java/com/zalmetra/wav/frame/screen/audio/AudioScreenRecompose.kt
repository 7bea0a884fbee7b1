/*
 * Holds every argument of an AudioScreen call, so the screen can be called again with a fresh
 * Composer. The MQTT client, the base directory, the card list and the shared state holders are
 * replayed unchanged.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags

import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.service.MqttClient

import java.io.File

import kotlin.jvm.internal.Lambda

internal class AudioScreenRecompose(
    val mqttClient: MqttClient,
    val basePathFile: File,
    val dataList: SnapshotStateList<CardDataItem>,
    val analyzeStatus: MutableState<Boolean>,
    val networkState: MutableState<Boolean>,
    val language: LanguageSetting,
    val confirmStatus: MutableState<Boolean>,
    val remoteNetworkDialog: MutableState<Boolean>,
    val currentPageIndex: MutableIntState,
    val changedBits: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        unused: Int,
    ) {
        // The state holders are passed as objects, so the repeated call reads their current
        // values. The incoming Int is ignored.
        AudioScreen(
            mqttClient,
            basePathFile,
            dataList,
            analyzeStatus,
            networkState,
            language,
            confirmStatus,
            remoteNetworkDialog,
            currentPageIndex,
            composer,
            updateChangedFlags(changedBits or 0x00000001),
        )
    }
}
