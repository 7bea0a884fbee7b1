/*
 * Re-invokes FloatingRadioBeginScreen with the arguments captured when this object was built, in a
 * form the composition can call again later. The Int passed in is ignored. Instead, the stored
 * changed mask is passed on with its lowest bit set by or 1 and then run through x_2.i; for
 * example, a stored 6 becomes 7 before that call.
 */
package com.zalmetra.wav.frame.screen.main

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.x_2

import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.service.MqttClient
import com.zalmetra.wav.tools.AudioRecorder

import java.io.File

import com.zalmetra.wav.model.seeting.system.LanguageSetting

/**
 * The fields are stored once and reused on every call, so updates reach the screen through the
 * states and list contents, not through new references.
 */
internal class FloatingRadioBeginStateContent(
    private val basePathFile: File,
    private val radioStatus: MutableState<Boolean>,
    private val audioRecorder: AudioRecorder,
    private val networkState: MutableState<Boolean>,
    private val beginRadioState: MutableState<Boolean>,
    private val analyzeStatus: MutableState<Boolean>,
    private val dataList: SnapshotStateList<CardDataItem>,
    private val language: LanguageSetting,
    private val mqttClient: MqttClient,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    // Recomposes the screen with the captured arguments
    override fun invoke(composer: Composer, ignored: Int) {
        FloatingRadioBeginScreen(
            this.basePathFile,
            this.radioStatus,
            this.audioRecorder,
            this.networkState,
            this.beginRadioState,
            this.analyzeStatus,
            this.dataList,
            this.language,
            this.mqttClient,
            composer,
            x_2.i(this.changed or 1),
        )
    }
}
