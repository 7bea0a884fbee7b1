/*
 * Shows the dialog that follows a finished recording, with a confirm path that uploads the
 * recording for analysis. The public entry opens a restart group and runs the body with eleven
 * state holders and two zero masks. AddToCardConfirmDialogInvoker repeats the same call on
 * restart. The recording state, the card list and the dialog flags all come from the caller, so
 * the confirm content writes directly into state shared with the rest of the app.
 */
package com.zalmetra.wav.frame.screen.audio

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.service.MqttClient
import java.io.File

/**
 * 录音完成后的确认对话框：取消，或上传录音开始分析
 */
fun AddToCardConfirmDialog(
    confirmStatus: MutableState<Boolean>,
    radioFile: MutableState<File>,
    dataList: SnapshotStateList<CardDataItem>,
    mqttClient: MqttClient,
    analyzeStatus: MutableState<Boolean>,
    networkState: MutableState<Boolean>,
    language: LanguageSetting,
    timeExceed: MutableState<Boolean>,
    radioPrimaryKey: MutableState<String>,
    remoteNetworkDialog: MutableState<Boolean>,
    beginBeforeClickType: MutableState<String>,
    composer: Composer?,
    changed: Int,
    changed1: Int
) {
    val c = composer!!.startRestartGroup(-1551694311)
    // With more than ten parameters the compiled body takes two changed masks.
    val body: @Composable (
        MutableState<Boolean>, MutableState<File>, SnapshotStateList<CardDataItem>, MqttClient, MutableState<Boolean>,
        MutableState<Boolean>, LanguageSetting, MutableState<Boolean>, MutableState<String>, MutableState<Boolean>,
        MutableState<String>
    ) -> Unit = ::AddToCardConfirmDialogBody
    @Suppress("UNCHECKED_CAST")
    (body as (
        MutableState<Boolean>, MutableState<File>, SnapshotStateList<CardDataItem>, MqttClient, MutableState<Boolean>,
        MutableState<Boolean>, LanguageSetting, MutableState<Boolean>, MutableState<String>, MutableState<Boolean>,
        MutableState<String>, Composer, Int, Int
    ) -> Unit)(
        confirmStatus, radioFile, dataList, mqttClient, analyzeStatus, networkState, language, timeExceed,
        radioPrimaryKey, remoteNetworkDialog, beginBeforeClickType, c, 0, 0
    )
    // The invoker receives both caller masks, changed and changed1, unchanged.
    c.endRestartGroup()?.updateScope(
        AddToCardConfirmDialogInvoker(
            confirmStatus, radioFile, dataList, mqttClient, analyzeStatus, networkState, language, timeExceed,
            radioPrimaryKey, remoteNetworkDialog, beginBeforeClickType, changed, changed1
        )
    )
}

@Composable
private fun AddToCardConfirmDialogBody(
    confirmStatus: MutableState<Boolean>,
    radioFile: MutableState<File>,
    dataList: SnapshotStateList<CardDataItem>,
    mqttClient: MqttClient,
    analyzeStatus: MutableState<Boolean>,
    networkState: MutableState<Boolean>,
    language: LanguageSetting,
    timeExceed: MutableState<Boolean>,
    radioPrimaryKey: MutableState<String>,
    remoteNetworkDialog: MutableState<Boolean>,
    beginBeforeClickType: MutableState<String>,
) {
    val current: Context = LocalContext.current
    // This scope is cancelled when the dialog leaves composition, so work that the confirm button
    // starts in it does not outlive the dialog.
    val scope = rememberCoroutineScope()
    // A single Toast is made once while the dialog stays composed, and it is handed to the confirm
    // content along with the context.
    val toast = remember { Toast.makeText(current, "", Toast.LENGTH_SHORT) }
    // The confirm content receives the coroutine scope, MQTT client, toast, card list, recorded
    // file and every dialog flag, so starting the analysis is driven entirely from there. The
    // casts present these function objects as composable slots.
    @Suppress("UNCHECKED_CAST")
    AlertDialog(
        onDismissRequest = ResetConfirmStatus(confirmStatus),
        confirmButton = AddToCardConfirmContent(
            timeExceed, confirmStatus, beginBeforeClickType, 0, 0, language, networkState, scope, mqttClient,
            radioPrimaryKey, toast, current, analyzeStatus, dataList, radioFile, remoteNetworkDialog
        ) as @Composable () -> Unit,
        title = { AddToCardConfirmDialogStartLabel() },
        text = ConnectionHintText(timeExceed) as @Composable () -> Unit
    )
}
