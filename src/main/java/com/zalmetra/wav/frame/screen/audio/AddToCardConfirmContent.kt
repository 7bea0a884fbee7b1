/*
 * Builds the button row of the add-to-card confirmation dialog out of Compose lambda classes.
 * AddToCardConfirmContent reads timeExceed and shows either one yes button, or a cancel button and
 * a start button. Each button gets a click callback and a label lambda from the classes below. The
 * callbacks write to the MutableState objects passed in by the caller. TimeExceedConfirmAction and
 * CancelAction reset confirmStatus and beginBeforeClickType, while StartAnalyzeAction launches
 * StartAnalyzeTask on the given scope. That task checks the MQTT connection, then either uploads
 * the recording and prepends a placeholder card to dataList, or raises remoteNetworkDialog.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.layout.i_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.A
import androidx.compose.runtime.g
import androidx.compose.runtime.J
import androidx.compose.runtime.n
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.s
import androidx.compose.runtime.U
import androidx.compose.ui.layout.o_2
import androidx.compose.ui.node.f_2

import config.DefaultIds

import cn.hutool.core.lang.UUID

import com.zalmetra.wav.R
import com.zalmetra.wav.frame.common.AlertButtonText
import com.zalmetra.wav.frame.common.TextButtonWithIndication
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.model.service.post.PostData
import com.zalmetra.wav.model.service.post.ReverbData
import com.zalmetra.wav.service.MqttClient

import unnamed.ComposeLayoutHelper

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds every state object and service that the row needs, because the button callbacks are built
 * from these fields each time the row is composed.
 */
internal class AddToCardConfirmContent (
    private val timeExceed: MutableState<Boolean>,
    private val confirmStatus: MutableState<Boolean>,
    private val beginBeforeClickType: MutableState<String>,
    private val dirty: Int,
    private val dirty1: Int,
    private val language: LanguageSetting,
    private val networkState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val mqttClient: MqttClient,
    private val radioPrimaryKey: MutableState<String>,
    private val toast: Toast,
    private val current: Context,
    private val analyzeStatus: MutableState<Boolean>,
    private val dataList: SnapshotStateList<CardDataItem>,
    private val radioFile: MutableState<File>,
    private val remoteNetworkDialog: MutableState<Boolean>,
) : Function2<Composer?, Int, Unit> {
    /**
     * changed carries flag bits, and the body may be skipped only when bits 0, 1 and 3 equal
     * 0b0010 and A() on the composer also returns true; for example, changed = 2 or 6 (6 and 11 =
     * 2) can reach the skip, while changed = 0 or 1 always runs the body.
     */
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0b1011) != 0b0010 || !(composer as ComposerImpl).A()) {
            // Reading timeExceed.value during composition ties the branch choice to that state, so
            // when it flips, as TimeExceedConfirmAction makes it do, this lambda picks the other
            // row on the next pass.
            val exceeded: Boolean = timeExceed.value
            val empty = Composer.Empty
            val verticalAlignment = Alignment.CenterVertically
            // With timeExceed true only a confirm button appears, and its callback clears
            // timeExceed as well as confirmStatus.
            if (exceeded) {
                // Time exceeded: a single confirm button in a row
                val currentComposer = composer as ComposerImpl
                currentComposer.U(-628029232)
                val modifier = w0_2.a
                val horizontalArrangement = i_2.b
                currentComposer.U(693286680)
                val measurePolicy = t0_2.a(horizontalArrangement, verticalAlignment, currentComposer)
                currentComposer.U(-1323940314)
                val compositeKeyHash: Int = currentComposer.P
                val localMap = currentComposer.currentCompositionLocalMap
                val constructor = f_2.b
                val materializer = o_2.k(modifier)
                if (currentComposer.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                currentComposer.startReusableNode()
                if (currentComposer.O) {
                    currentComposer.n(constructor)
                } else {
                    currentComposer.useNode()
                }
                Updater<ComposeUiNode>(currentComposer).set(measurePolicy, f_2.e)
                Updater<ComposeUiNode>(currentComposer).set(localMap, f_2.d)
                val setCompositeKeyHash = f_2.f
                if (currentComposer.O || currentComposer.J() != compositeKeyHash) {
                    ComposeLayoutHelper.updateCompositeKeyHash(compositeKeyHash, currentComposer, compositeKeyHash, setCompositeKeyHash)
                }
                materializer.invoke(SkippableUpdater<Any>(currentComposer), currentComposer, 0)
                currentComposer.U(2058660585)
                currentComposer.U(1618982084)
                // The `or` here does not short-circuit, so g is called on all three state objects
                // on every pass, whatever the earlier results.
                val invalid = currentComposer.g(confirmStatus) or currentComposer.g(beginBeforeClickType) or currentComposer.g(timeExceed)
                var onConfirm = currentComposer.J()
                // The callback is rebuilt only when one of those checks reports true or when the
                // value from J() is Composer.Empty, as on the first pass; otherwise the earlier
                // instance is kept, so TextButtonWithIndication gets the same callback object
                // across recompositions.
                if (invalid || onConfirm === empty) {
                    onConfirm = TimeExceedConfirmAction(confirmStatus, beginBeforeClickType, timeExceed)
                    currentComposer.updateRememberedValue(onConfirm)
                }
                currentComposer.s(false)
                // The cast gives the remembered slot value back its function type; the object
                // written in the branch above is a TimeExceedConfirmAction, which implements () ->
                // Unit.
                @Suppress("UNCHECKED_CAST")
                TextButtonWithIndication(onConfirm as () -> Unit, null, false, 0.0f, composableLambda(currentComposer, 1494950474, true, YesButtonLabel(language)), currentComposer, 24576, 14)
                ComposeLayoutHelper.endGroups(currentComposer, false, true, false, false)
                currentComposer.s(false)
            } else {
                // Within time: cancel and start-analysis buttons in a row
                val currentComposer = composer as ComposerImpl
                currentComposer.U(-628028438)
                val modifier2 = w0_2.a
                val horizontalArrangement2 = i_2.f
                // rowMeasurePolicy receives the same two constants that the first branch passes to
                // U one at a time, along with the arrangement and the vertical alignment.
                val measurePolicy2 = ComposeLayoutHelper.rowMeasurePolicy(currentComposer, 693286680, horizontalArrangement2, verticalAlignment, currentComposer, -1323940314)
                val compositeKeyHash2: Int = currentComposer.P
                val localMap2 = currentComposer.currentCompositionLocalMap
                val constructor2 = f_2.b
                val materializer2 = o_2.k(modifier2)
                if (currentComposer.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                currentComposer.startReusableNode()
                if (currentComposer.O) {
                    currentComposer.n(constructor2)
                } else {
                    currentComposer.useNode()
                }
                Updater<ComposeUiNode>(currentComposer).set(measurePolicy2, f_2.e)
                Updater<ComposeUiNode>(currentComposer).set(localMap2, f_2.d)
                val setCompositeKeyHash2 = f_2.f
                if (currentComposer.O || currentComposer.J() != compositeKeyHash2) {
                    ComposeLayoutHelper.updateCompositeKeyHash(compositeKeyHash2, currentComposer, compositeKeyHash2, setCompositeKeyHash2)
                }
                materializer2.invoke(SkippableUpdater<Any>(currentComposer), currentComposer, 0)
                currentComposer.U(2058660585)
                currentComposer.U(511388516)
                // Only confirmStatus and beginBeforeClickType are checked, which matches the two
                // states that CancelAction writes; cancel leaves timeExceed as it is.
                val invalid = currentComposer.g(confirmStatus) or currentComposer.g(beginBeforeClickType)
                var onCancel = currentComposer.J()
                // Same reuse rule as the confirm button: a new CancelAction is made only on a
                // reported change or an empty slot.
                if (invalid || onCancel === empty) {
                    onCancel = CancelAction(confirmStatus, beginBeforeClickType)
                    currentComposer.updateRememberedValue(onCancel)
                }
                currentComposer.s(false)
                @Suppress("UNCHECKED_CAST")
                TextButtonWithIndication(onCancel as () -> Unit, null, false, 0.0f, composableLambda(currentComposer, -463439277, true, CancelButtonLabel(language)), currentComposer, 24576, 14)
                // Unlike the other two callbacks, StartAnalyzeAction is created anew each time
                // this row is composed rather than kept in a remembered slot, and
                // networkState.value is passed where the other buttons pass false, so this row
                // also reads network state.
                TextButtonWithIndication(StartAnalyzeAction(scope, mqttClient, radioPrimaryKey, toast, current, confirmStatus, analyzeStatus, dataList, radioFile, remoteNetworkDialog, beginBeforeClickType), null, networkState.value, 0.0f, composableLambda(currentComposer, 2077116554, true, NetworkYesButtonLabel(language, networkState)), currentComposer, 24576, 10)
                ComposeLayoutHelper.endGroups(currentComposer, false, true, false, false)
                currentComposer.s(false)
            }
        } else {
            (composer as ComposerImpl).O()
        }
    }
}

/**
 * Click handler for the single button shown once time is exceeded: it sets beginBeforeClickType to
 * "2" as CancelAction does, and also clears timeExceed, so AddToCardConfirmContent shows the
 * two-button row on its next composition.
 */
internal class TimeExceedConfirmAction (
    private val confirmStatus: MutableState<Boolean>,
    private val beginBeforeClickType: MutableState<String>,
    private val timeExceed: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        confirmStatus.value = false
        beginBeforeClickType.value = "2"
        timeExceed.value = false
    }
}

/**
 * Label for the confirm button: resolves R.string.yes through the current composer and hands it,
 * with the language setting, to AlertButtonText, using the same skip test on changed as the row.
 */
internal class YesButtonLabel (
    private val language: LanguageSetting,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        if ((changed and 0b1011) != 0b0010 || !(composer as ComposerImpl).A()) {
            AlertButtonText(stringResource(R.string.yes, composer!!), language, composer, 64)
        } else {
            (composer as ComposerImpl).O()
        }
    }
}

/**
 * Resets the same two states as TimeExceedConfirmAction but leaves timeExceed alone; it is wired
 * only to the row shown while time has not been exceeded.
 */
internal class CancelAction (
    private val confirmStatus: MutableState<Boolean>,
    private val beginBeforeClickType: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        confirmStatus.value = false
        beginBeforeClickType.value = "2"
    }
}

/**
 * Label for the cancel button, built like YesButtonLabel but from R.string.cancel.
 */
internal class CancelButtonLabel (
    private val language: LanguageSetting,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        if ((changed and 0b1011) != 0b0010 || !(composer as ComposerImpl).A()) {
            AlertButtonText(stringResource(R.string.cancel, composer!!), language, composer, 64)
        } else {
            (composer as ComposerImpl).O()
        }
    }
}

/**
 * Click handler that only launches StartAnalyzeTask on scope, passing every field except scope, so
 * the connection check and upload run inside the coroutine; each click launches a separate
 * coroutine.
 */
internal class StartAnalyzeAction (
    private val scope: CoroutineScope,
    private val mqttClient: MqttClient,
    private val radioPrimaryKey: MutableState<String>,
    private val toast: Toast,
    private val current: Context,
    private val confirmStatus: MutableState<Boolean>,
    private val analyzeStatus: MutableState<Boolean>,
    private val dataList: SnapshotStateList<CardDataItem>,
    private val radioFile: MutableState<File>,
    private val remoteNetworkDialog: MutableState<Boolean>,
    private val beginBeforeClickType: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = StartAnalyzeTask(mqttClient, radioPrimaryKey, toast, current, confirmStatus, analyzeStatus, dataList, radioFile, remoteNetworkDialog, beginBeforeClickType))
    }
}

/**
 * Coroutine body for starting an analysis, holding the client, the UI states and the card list it
 * updates.
 */
internal class StartAnalyzeTask (
    private val mqttClient: MqttClient,
    private val radioPrimaryKey: MutableState<String>,
    private val toast: Toast,
    private val current: Context,
    private val confirmStatus: MutableState<Boolean>,
    private val analyzeStatus: MutableState<Boolean>,
    private val dataList: SnapshotStateList<CardDataItem>,
    private val radioFile: MutableState<File>,
    private val remoteNetworkDialog: MutableState<Boolean>,
    private val beginBeforeClickType: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The connection check decides the whole path: on success the analyzing state is set
        // before any upload, and on failure no key is made and the network dialog is raised
        // instead.
        if (mqttClient.checkConnection()) {
            // A fresh key for each run; hutool's toString(true) gives the UUID without hyphens.
            // The same value is sent inside ReverbData and used as the card key below, which pairs
            // the upload with its card.
            radioPrimaryKey.value = UUID.randomUUID().toString(true)
            toast.setText(current.getString(R.string.start_analyzing))
            toast.show()
            confirmStatus.value = false
            analyzeStatus.value = true
            // The file is taken from state once here, and the timestamp read next is shared by the
            // PostData and the new card, so both carry the same time.
            val file = radioFile.value
            val currentTimeMillis = System.currentTimeMillis()
            // If the file is missing, both the upload and the card are skipped, but the key, the
            // toast, confirmStatus and analyzeStatus above have already been set; when it exists,
            // readBytes loads the whole recording into memory for the payload.
            if (file.exists()) {
                // Upload the recording and add a placeholder card while the analysis runs
                MqttClient.publishMessage(mqttClient, "reverbMeterUpload",
                    PostData(ReverbData(radioPrimaryKey.value, file.readBytes()), DefaultIds.REVERB_METER, currentTimeMillis))
                val key = radioPrimaryKey.value
                val title = current.getString(R.string.analyzing)
                // Title and description hold the same analyzing string; note that the CardDataItem
                // constructor takes the description before the title.
                val description = current.getString(R.string.analyzing)
                // Inserted at index 0 so that the newest analysis is shown first; analyzed stays
                // false until the result arrives (function type 1: reverberation).
                dataList.add(0, CardDataItem(key, description, title, currentTimeMillis, dataOfFunType = 1))
            }
        } else {
            // Without a connection only the confirm state is cleared and remoteNetworkDialog is
            // raised; analyzeStatus and radioPrimaryKey keep their previous values.
            confirmStatus.value = false
            remoteNetworkDialog.value = true
        }
        // Runs after either branch, so beginBeforeClickType ends as "1" whenever the task finishes
        // normally, unlike the "2" written by the cancel and confirm callbacks.
        beginBeforeClickType.value = "1"
    }
}

/**
 * Label for the start button: the same yes string as YesButtonLabel, but it calls the
 * AlertButtonText overload that also takes networkState.value, which is read while this label is
 * composed.
 */
internal class NetworkYesButtonLabel (
    private val language: LanguageSetting,
    private val networkState: MutableState<Boolean>,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        if ((changed and 0b1011) != 0b0010 || !(composer as ComposerImpl).A()) {
            AlertButtonText(stringResource(R.string.yes, composer!!), language, networkState.value, composer, 64)
        } else {
            (composer as ComposerImpl).O()
        }
    }
}
