/*
 * Runs the recording dialog: a non-dismissable AlertDialog whose text slot gets the wave content
 * and whose confirm slot gets the button content. AudioWaveLine hosts the waveform view, which
 * VoiceLineViewFactory builds with its own coroutine scope and a completion callback for the time
 * limit. confirmRecording is the hand-off step: it stops the recorder, clears radioStatus, stores
 * the file and opens the analysis confirm dialog.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogProperties
import com.zalmetra.wav.tools.AudioRecorder
import java.io.File

/**
 * 录音对话框：波形、计时与完成按钮
 */
fun AudioDialog(
    radioStatus: MutableState<Boolean>,
    audioRecorder: AudioRecorder,
    displayTime: MutableState<Long>,
    radioFile: MutableState<File>,
    confirmStatus: MutableState<Boolean>,
    timeExceed: MutableState<Boolean>,
    exceedTimes: Int,
    composer: Composer?,
    changed: Int
) {
    val c = composer!!.startRestartGroup(1917364640)
    val body: @Composable (
        MutableState<Boolean>, AudioRecorder, MutableState<Long>, MutableState<File>, MutableState<Boolean>,
        MutableState<Boolean>, Int
    ) -> Unit = ::AudioDialogBody
    @Suppress("UNCHECKED_CAST")
    (body as (
        MutableState<Boolean>, AudioRecorder, MutableState<Long>, MutableState<File>, MutableState<Boolean>,
        MutableState<Boolean>, Int, Composer, Int
    ) -> Unit)(radioStatus, audioRecorder, displayTime, radioFile, confirmStatus, timeExceed, exceedTimes, c, 0)
    // The update scope keeps every argument, including exceedTimes, so a restart redraws with the
    // same limit.
    c.endRestartGroup()?.updateScope(
        AudioDialogUpdateScope(
            radioStatus, audioRecorder, displayTime, radioFile, confirmStatus, timeExceed, exceedTimes, changed
        )
    )
}

@Composable
private fun AudioDialogBody(
    radioStatus: MutableState<Boolean>,
    audioRecorder: AudioRecorder,
    displayTime: MutableState<Long>,
    radioFile: MutableState<File>,
    confirmStatus: MutableState<Boolean>,
    timeExceed: MutableState<Boolean>,
    exceedTimes: Int,
) {
    // This scope belongs to the dialog and is shared by the confirm button and the wave content,
    // so their coroutines stop when the dialog leaves composition.
    val scope = rememberCoroutineScope()
    // The recording only ends through its confirm button (or the time limit), so the dialog
    // cannot be dismissed by back or an outside tap while the recorder runs.
    @Suppress("UNCHECKED_CAST")
    AlertDialog(
        onDismissRequest = ResetRadioStatusAction(radioStatus),
        confirmButton = AudioDialogContent(
            displayTime, scope, radioStatus, audioRecorder, radioFile, confirmStatus
        ) as @Composable () -> Unit,
        text = AudioDialogWaveContent(
            displayTime, audioRecorder, exceedTimes, timeExceed, 0, scope, radioStatus, radioFile, confirmStatus
        ) as @Composable () -> Unit,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
}

/**
 * 录音波形：每 0.1 秒按录音音量刷新，超过 exceedTimes 分钟时结束录音
 */
fun AudioWaveLine(
    displayTime: MutableState<Long>,
    audioRecorder: AudioRecorder,
    exceedTimes: Int,
    timeExceed: MutableState<Boolean>,
    recordAudioComplete: () -> Unit,
    composer: Composer?,
    changed: Int
) {
    val c = composer!!.startRestartGroup(-306101420)
    val body: @Composable (MutableState<Long>, AudioRecorder, Int, MutableState<Boolean>, () -> Unit) -> Unit =
        ::AudioWaveLineBody
    @Suppress("UNCHECKED_CAST")
    (body as (MutableState<Long>, AudioRecorder, Int, MutableState<Boolean>, () -> Unit, Composer, Int) -> Unit)(
        displayTime, audioRecorder, exceedTimes, timeExceed, recordAudioComplete, c, 0
    )
    // The restart wiring matches AudioDialog: the raw arguments go to AudioWaveLineUpdateScope.
    c.endRestartGroup()?.updateScope(
        AudioWaveLineUpdateScope(displayTime, audioRecorder, exceedTimes, timeExceed, recordAudioComplete, changed)
    )
}

@Composable
private fun AudioWaveLineBody(
    displayTime: MutableState<Long>,
    audioRecorder: AudioRecorder,
    exceedTimes: Int,
    timeExceed: MutableState<Boolean>,
    recordAudioComplete: () -> Unit,
) {
    // A scope of its own: the wave line cancels it at the time limit, after launching the
    // completion in the dialog's scope.
    val waveScope = rememberCoroutineScope()
    // AndroidView calls the factory only when the view is first created. The primary colour
    // captured at that moment therefore stays with the view, and a later theme change does not
    // recolour it.
    AndroidView(
        factory = VoiceLineViewFactory(
            MaterialTheme.colorScheme.primary.toArgb(), waveScope, audioRecorder, displayTime, exceedTimes,
            timeExceed, recordAudioComplete
        ),
        modifier = Modifier.fillMaxWidth().height(100.dp)
    )
}

/**
 * 结束录音：停止录音器，保存文件，打开开始分析的确认对话框
 */
suspend fun confirmRecording(
    radioStatus: MutableState<Boolean>,
    audioRecorder: AudioRecorder,
    radioFile: MutableState<File>,
    confirmStatus: MutableState<Boolean>
) {
    // radioFile is read only after stopRecording returns. confirmStatus is set last, so the
    // confirm dialog opens once the file is in place.
    audioRecorder.stopRecording()
    radioStatus.value = false
    radioFile.value = audioRecorder.radioFile
    confirmStatus.value = true
}

/**
 * Keeps the confirm-button content as a single shared object instead of a new lambda on every
 * composition.
 */
internal object AudioComposableSingletons {
    /**
     * This is typed as a composable lambda here and cast below. The cast lets it be passed where
     * content is a Function2<Composer, Int, Any?>, which is the type IconButtonWithIndication and
     * TextButtonWithIndication take.
     */
    private val confirmIcon: @Composable () -> Unit = { AudioDialogCheckIcon() }

    /** Content of the confirm button: the check-mark icon. */
    @Suppress("UNCHECKED_CAST")
    val confirmButtonContent = confirmIcon as Function2<Composer, Int, Any?>
}
