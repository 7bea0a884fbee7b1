package com.zalmetra.wav.frame.screen.audio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.g1_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags

import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.service.MqttClient

import java.io.File

internal class AudioScreenRecompose(
    val mqttClient: MqttClient,
    val basePathFile: File,
    val dataList: SnapshotStateList<XYData>,
    val analyzeStatus: MutableState<Boolean?>,
    val networkState: MutableState<String>,
    val language: LanguageSetting,
    val confirmStatus: MutableState<Boolean>,
    val remoteNetworkDialog: MutableState<Boolean>,
    val currentPageIndex: g1_2,
    val changedBits: Int,
) : @Composable (Composer?, Int) -> Unit {
    @Composable
    override fun invoke(
        composer: Composer?,
        unused: Int,
    ) {
        // Re-enters AudioScreen with the same arguments, so the screen recomposes from its
        // captured state.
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
