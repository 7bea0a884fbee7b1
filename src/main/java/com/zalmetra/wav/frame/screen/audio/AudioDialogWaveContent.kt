/*
 * Emits a layout node with a vertically centred measure policy whose only child is the
 * AudioWaveLine for the live recording. It follows the same steps as the dialog content: an
 * optional early return on the changed mask, node creation or reuse, the measure policy and
 * composition locals set on the node, then child emission and the closing of groups. The
 * completion callback it builds launches confirmRecording in scope. AudioWaveLine receives that
 * callback along with the time holder, the recorder, the minute limit and the exceed flag, plus
 * changed bits rebuilt from the outer dirty value.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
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

import com.zalmetra.wav.tools.AudioRecorder

import java.io.File

import common.CommentInputHelper

import unnamed.ComposeLayoutHelper

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope

internal class AudioDialogWaveContent(
    val displayTime: i1_2<Long>,
    val audioRecorder: AudioRecorder,
    val exceedTimes: Int,
    val timeExceed: i1_2<Boolean>,
    val dirty: Int,
    val scope: CoroutineScope,
    val radioStatus: i1_2<Boolean>,
    val radioFile: i1_2<File>,
    val confirmStatus: i1_2<Boolean>
) : Lambda<Unit>(2), Function2<i_2, Int, Unit> {
    override fun invoke(
        composer: i_2,
        changed: Int
    ) {
        val composerImpl = composer as m
        // Skipping is considered only when changed, masked with 11, equals 2.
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
        if (composerImpl.applier !is Applier<*>) {
            invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.O) {
            composerImpl.n(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, f_2.e)
        Updater<ComposeUiNode>(composerImpl).set(localMap, f_2.d)
        val setCompositeKeyHash = f_2.f
        if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
            ComposeLayoutHelper.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        skippableUpdate.invoke(f2(composerImpl), composerImpl, 0)
        composerImpl.U(2058660585)

        val onRecordComplete = object : Lambda<Unit>(0), Function0<Unit> {
            override fun invoke() {
                // confirmRecording is suspending, so it runs in a coroutine launched in scope
                // rather than in the callback.
                val confirmBlock: suspend CoroutineScope.() -> Unit = {
                    confirmRecording(radioStatus, audioRecorder, radioFile, confirmStatus)
                }
                CommentInputHelper.launch(scope, null, null, confirmBlock, 3)
            }
        }
        // 从外层 dirty 标记中取出 AudioWaveLine 参数对应的 changed 位
        val shiftedDirty = dirty shr 6
        // Bits 1-3 and 10-12 come from dirty shifted right by 6, bits 7-9 come from dirty shifted
        // right by 12, and 0x40 is always set. For example, dirty = 0x80 gives shiftedDirty = 0x2,
        // so the result is 0x2 or 0x40 = 0x42.
        AudioWaveLine(displayTime, audioRecorder, exceedTimes, timeExceed, onRecordComplete, composerImpl, ((dirty shr 12) and 0x380) or ((shiftedDirty and 0xe) or 0x40) or (shiftedDirty and 0x1c00))
        ComposeLayoutHelper.endGroups(composerImpl, false, true, false, false)
    }
}
