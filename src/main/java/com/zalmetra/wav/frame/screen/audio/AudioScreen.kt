/*
 * Lays out the home screen, where the user records audio, confirms it and waits for the analysis
 * result. The public composable forwards to a restartable overload. That overload opens a restart
 * group, runs AudioScreenBody and registers AudioScreenRecompose so the group can rerun on its
 * own. AudioScreenBody owns the recording state and hands the same MutableState objects to dialogs
 * and watchers, so a value written by one, such as confirmStatus, opens or closes another.
 * analyzeStatus swaps the page text for the analyzing text and loading indicator.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import com.zalmetra.wav.frame.screen.main.FloatingRadioBeginScreen
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.service.MqttClient
import com.zalmetra.wav.tools.AudioRecorder
import java.io.File

/** 最长录音时间（分钟） */
private const val EXCEED_TIMES = 4

/** 等待分析结果的最长时间（秒） */
private const val WAIT_EXCEED_TIMES = 120

/**
 * 首页：录音、确认后上传分析，等待结果
 */
@Composable
fun AudioScreen(
    mqttClient: MqttClient,
    basePathFile: File,
    dataList: SnapshotStateList<CardDataItem>,
    realTime: MutableState<Boolean>,
    connectionStatus: MutableState<Boolean>,
    language: LanguageSetting,
    remoteState: MutableState<Boolean>,
    networkDialog: MutableState<Boolean>,
    currentIndex: MutableIntState,
) {
    // Arguments pass by position into differently named parameters: realTime becomes
    // analyzeStatus, connectionStatus becomes networkState, remoteState becomes confirmStatus and
    // networkDialog becomes remoteNetworkDialog. The changed flags start at 0.
    AudioScreen(
        mqttClient, basePathFile, dataList, realTime, connectionStatus, language, remoteState, networkDialog,
        currentIndex, currentComposer, 0
    )
}

/**
 * 首页的重组入口（AudioScreenRecompose 以同样的参数再次调用）
 */
@JvmName("AudioScreenRestartable")
fun AudioScreen(
    mqttClient: MqttClient,
    basePathFile: File,
    dataList: SnapshotStateList<CardDataItem>,
    analyzeStatus: MutableState<Boolean>,
    networkState: MutableState<Boolean>,
    language: LanguageSetting,
    confirmStatus: MutableState<Boolean>,
    remoteNetworkDialog: MutableState<Boolean>,
    currentPageIndex: MutableIntState,
    composer: Composer?,
    changed: Int
) {
    // The integer key identifies this group to the composer, and this startRestartGroup must be
    // matched by the endRestartGroup below.
    val c = composer!!.startRestartGroup(-1043178412)
    // AudioScreenBody is taken as a composable reference and cast to a plain function with a
    // Composer and an Int appended, which is how a composable is called at runtime. This lets the
    // body run inside the group opened above.
    val body: @Composable (
        MqttClient, File, SnapshotStateList<CardDataItem>, MutableState<Boolean>, MutableState<Boolean>,
        LanguageSetting, MutableState<Boolean>, MutableState<Boolean>, MutableIntState
    ) -> Unit = ::AudioScreenBody
    @Suppress("UNCHECKED_CAST")
    (body as (
        MqttClient, File, SnapshotStateList<CardDataItem>, MutableState<Boolean>, MutableState<Boolean>,
        LanguageSetting, MutableState<Boolean>, MutableState<Boolean>, MutableIntState, Composer, Int
    ) -> Unit)(
        mqttClient, basePathFile, dataList, analyzeStatus, networkState, language, confirmStatus,
        remoteNetworkDialog, currentPageIndex, c, 0
    )
    // endRestartGroup returns null when the body read no state. Otherwise the scope gets
    // AudioScreenRecompose, which carries the same arguments and changed, so a later recomposition
    // reruns only this group.
    c.endRestartGroup()?.updateScope(
        AudioScreenRecompose(
            mqttClient, basePathFile, dataList, analyzeStatus, networkState, language, confirmStatus,
            remoteNetworkDialog, currentPageIndex, changed
        )
    )
}

/**
 * Every recording state here is remembered, so it survives recomposition but starts fresh when
 * AudioScreen leaves composition.
 */
@Composable
private fun AudioScreenBody(
    mqttClient: MqttClient,
    basePathFile: File,
    dataList: SnapshotStateList<CardDataItem>,
    analyzeStatus: MutableState<Boolean>,
    networkState: MutableState<Boolean>,
    language: LanguageSetting,
    confirmStatus: MutableState<Boolean>,
    remoteNetworkDialog: MutableState<Boolean>,
    currentPageIndex: MutableIntState,
) {
    // 录音中
    val radioStatus = remember { mutableStateOf(false) }
    // 录音之后的选择："1" 开始分析，"2" 取消，"0" 新的录音开始
    val beginBeforeClickType = remember { mutableStateOf("0") }
    // 可以开始录音
    val beginRadioState = remember { mutableStateOf(true) }
    // Keyed on basePathFile, so a new directory creates a new recorder, while the other remembered
    // states keep their values.
    val audioRecorder = remember(basePathFile) { AudioRecorder(basePathFile) }
    val displayTime = remember { mutableLongStateOf(0L) }
    // Seeded once from the recorder's file. After that it is read and written through AudioDialog
    // and AddToCardConfirmDialog, which both receive this state.
    val radioFile = remember { mutableStateOf(audioRecorder.radioFile) }
    val timeExceed = remember { mutableStateOf(false) }
    val radioPrimaryKey = remember { mutableStateOf("") }
    val waitExceedStatus = remember { mutableStateOf(false) }

    // Started once each time the screen enters composition and cancelled when it leaves.
    // RadioStateWatcher runs in the effect's coroutine with the time-out, recording, confirm and
    // choice states.
    LaunchedEffect(Unit) {
        RadioStateWatcher(timeExceed, radioStatus, confirmStatus, beginBeforeClickType)(this)
    }
    // Restarts whenever the post-recording choice changes between "0", "1" and "2", cancelling the
    // previous run. RecordingReleaseAction therefore runs once for each new choice.
    LaunchedEffect(beginBeforeClickType.value) {
        RecordingReleaseAction(beginBeforeClickType, radioStatus, audioRecorder, confirmStatus)(this)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // VideoGuideRecompose returns a composable that is invoked at once; currentPageIndex
            // lets the guide pause when the home page is left.
            VideoGuideRecompose(language, currentPageIndex)()
            // The two texts use opposite values of analyzeStatus, so one fades out as the other
            // fades in. The cast makes the returned object usable as AnimatedVisibility content.
            @Suppress("UNCHECKED_CAST")
            AnimatedVisibility(
                visible = !analyzeStatus.value,
                content = AudioPageAnimation(language, currentPageIndex, 0) as @Composable AnimatedVisibilityScope.() -> Unit
            )
            @Suppress("UNCHECKED_CAST")
            AnimatedVisibility(
                visible = analyzeStatus.value,
                content = AnalyzingText(language) as @Composable AnimatedVisibilityScope.() -> Unit
            )
            // The indicator exists only while analyzing, so leaving this branch cancels its
            // watcher. After WAIT_EXCEED_TIMES = 120 seconds it sets analyzeStatus to false and
            // waitExceedStatus to true, which opens the timeout dialog below.
            if (analyzeStatus.value) {
                LoadingIndicatorView(
                    color = MaterialTheme.colorScheme.primary.toArgb(),
                    waitExceedTimes = WAIT_EXCEED_TIMES,
                    indicatorName = "BallPulseIndicator",
                    modifier = Modifier.size(60.dp),
                    controller = analyzeStatus,
                    waitExceedStatus = waitExceedStatus,
                    composer = currentComposer,
                    changedBits = 0,
                    defaultBits = 0
                )
            }
            FloatingRadioBeginScreen(
                basePathFile, radioStatus, audioRecorder, networkState, beginRadioState, analyzeStatus, dataList,
                language, mqttClient, currentComposer, 0
            )
        }
        // Dialogs follow the Column inside the Box, so they are drawn above the page. AudioDialog
        // shows while radioStatus is true and gets EXCEED_TIMES = 4 minutes as its recording
        // limit.
        if (radioStatus.value) {
            AudioDialog(
                radioStatus, audioRecorder, displayTime, radioFile, confirmStatus, timeExceed, EXCEED_TIMES,
                currentComposer, 0
            )
        }
        // The confirm dialog also gets radioPrimaryKey and beginBeforeClickType, the states that
        // link it to the timeout dialog and to RecordingReleaseAction.
        if (confirmStatus.value) {
            AddToCardConfirmDialog(
                confirmStatus, radioFile, dataList, mqttClient, analyzeStatus, networkState, language, timeExceed,
                radioPrimaryKey, remoteNetworkDialog, beginBeforeClickType, currentComposer, 0, 0
            )
        }
        // Composed on every pass, not only after a timeout; the returned composable is invoked at
        // once with the title and text lambdas.
        WaitForResultDialogRecompose(
            waitExceedStatus, language, radioPrimaryKey, dataList,
            { TestAnalysisTimeoutLambda() }, { AnalysisTimeoutLambda() }
        )()
    }
}
