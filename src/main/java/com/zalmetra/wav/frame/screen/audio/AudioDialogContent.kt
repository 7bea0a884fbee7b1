/*
 * Emits the content of the recording dialog: a layout node with a vertically centred measure
 * policy, holding the elapsed time as HH:MM:SS text followed by a confirm button. The constructor
 * captures the holders displayTime, radioStatus, radioFile and confirmStatus, plus the recorder
 * and a coroutine scope. invoke reads displayTime.value on each pass, so the text follows it. The
 * button's click launches confirmRecording in scope with the other four values. Children are
 * emitted after the node setup and before ComposeLayoutHelper.endGroups, which closes the groups
 * opened earlier, so any new child belongs between the two.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.f2
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m
import androidx.compose.runtime.A
import androidx.compose.runtime.J
import androidx.compose.runtime.n
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.U
import androidx.compose.ui.layout.o_2
import androidx.compose.ui.node.f_2
import androidx.compose.ui.text.font.n_2

import com.zalmetra.wav.frame.common.TextButtonWithIndication
import com.zalmetra.wav.tools.AudioRecorder

import java.io.File

import common.CommentInputHelper

import unnamed.ComposeLayoutHelper

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope

internal class AudioDialogContent(
    val displayTime: i1_2<Long>,
    val scope: CoroutineScope,
    val radioStatus: i1_2<Boolean>,
    val audioRecorder: AudioRecorder,
    val radioFile: i1_2<File>,
    val confirmStatus: i1_2<Boolean>
) : Lambda<Unit>(2), Function2<i_2, Int, Unit> {
    override fun invoke(
        composer: i_2,
        changed: Int
    ) {
        val composerImpl = composer as m
        // The composer is consulted only when the changed mask, masked with 11, equals 2, and in
        // that case invoke may return before emitting any node.
        if ((changed and 11) == 2) {
            if (composerImpl.A()) {
                composerImpl.O()
                return
            }
        }
        val fillModifier = w0_2.a
        val arrangement = androidx.compose.foundation.layout.i_2.f
        val alignment = Alignment.CenterVertically
        val measurePolicy = ComposeLayoutHelper.rowMeasurePolicy(composerImpl, 693286680, arrangement, alignment, composerImpl, -1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.currentCompositionLocalMap
        val constructor = f_2.b
        val skippableUpdate = o_2.k(fillModifier)
        // invalidApplier() is called when the composer's applier is not an Applier, before any
        // node is started.
        if (composerImpl.applier !is Applier<*>) {
            invalidApplier()
        }
        composerImpl.startReusableNode()
        // When composerImpl.O is true a new node is built from f_2.b; otherwise the current node
        // is reused through useNode.
        if (composerImpl.O) {
            composerImpl.n(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, f_2.e)
        Updater<ComposeUiNode>(composerImpl).set(localMap, f_2.d)
        val setCompositeKeyHash = f_2.f
        // The key hash is written when composerImpl.O is true or when the value from J() differs
        // from the hash read from P.
        if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
            ComposeLayoutHelper.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        skippableUpdate.invoke(f2(composerImpl), composerImpl, 0)
        composerImpl.U(2058660585)

        // 录音时长（秒）格式化为 时:分:秒
        val totalSeconds = displayTime.value
        // Example: 3725 seconds gives 3725/3600 = 1 hour, 3725%3600 = 125 and 125/60 = 2 minutes,
        // and 3725%60 = 5 seconds, shown as 01:02:05; %02d only pads, so 100 or more hours print
        // three digits.
        val hours = "%02d".format(totalSeconds / 3600)
        val minutes = "%02d".format(totalSeconds % 3600 / 60)
        val seconds = "%02d".format(totalSeconds % 60)
        val timeText = "%s:%s:%s".format(hours, minutes, seconds)
        Text(timeText, null, 0L, 20.sp, null, n_2.b, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131030)

        val onConfirm = object : Lambda<Unit>(0), Function0<Unit> {
            override fun invoke() {
                // The block is suspending, so it cannot run inside the click handler itself and is
                // handed to CommentInputHelper.launch with scope instead.
                val confirmBlock: suspend CoroutineScope.() -> Unit = {
                    confirmRecording(radioStatus, audioRecorder, radioFile, confirmStatus)
                }
                CommentInputHelper.launch(scope, null, null, confirmBlock, 3)
            }
        }
        TextButtonWithIndication(onConfirm, null, false, 0.0f, AudioComposableSingletons.confirmButtonContent, composerImpl, 24576, 14)
        ComposeLayoutHelper.endGroups(composerImpl, false, true, false, false)
    }
}
