/*
 * Draws the inside of the floating record button as a horizontal row with a 45-unit icon followed
 * by a text label. Both are chosen by reading analyzeStatus.value during composition, so a change
 * to that state recomposes this content and swaps the label. The row node is emitted by hand: the
 * node is set up, its measure policy and composition locals are stored, and then the icon and the
 * label are emitted as its children.
 */
package com.zalmetra.wav.frame.screen.main

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.f2
import androidx.compose.runtime.m
import androidx.compose.runtime.A
import androidx.compose.runtime.J
import androidx.compose.runtime.n
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.s
import androidx.compose.runtime.U
import androidx.compose.ui.j_2
import androidx.compose.ui.layout.o_2
import androidx.compose.ui.node.f_2

import com.zalmetra.wav.R


import common.CommentInputHelper

import unnamed.ComposeLayoutHelper

/**
 * analyzeStatus is only read here, never written; the record action flips it.
 */
internal class FloatingRadioBeginButtonContent(
    private val analyzeStatus: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows it
        if ((changed and 0xb) == 2 && (composer as m).A()) {
            composer.O()
            return
        }
        val paddedModifier = androidx.compose.foundation.layout.j_2.l(j_2.b, 18f, 12f)
        val verticalAlignment = Alignment.CenterVertically
        val horizontalArrangement = androidx.compose.foundation.layout.i_2.g
        val composerImpl = composer as m
        // Lays out the recording icon followed by its label
        val measurePolicy = ComposeLayoutHelper.rowMeasurePolicy(
            composerImpl, 693286680, horizontalArrangement, verticalAlignment, composerImpl, -1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.currentCompositionLocalMap
        val nodeFactory = f_2.b
        val layoutContent = o_2.k(paddedModifier)
        // A row node can only go into a composer whose applier is an Applier, so invalidApplier()
        // is called before any node work starts.
        if (composerImpl.applier !is Applier<*>) {
            invalidApplier()
        }
        composerImpl.startReusableNode()
        // When composerImpl.O is true, nodeFactory is passed on to build a node; otherwise
        // useNode() keeps the node already in place.
        if (composerImpl.O) {
            composerImpl.n(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        // Measure policy and locals are stored on the node before the children below are emitted,
        // so the row measures them with the chosen arrangement and alignment.
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, f_2.e)
        Updater<ComposeUiNode>(composerImpl).set(localMap, f_2.d)
        val function2 = f_2.f
        // The composite key hash is written only when composerImpl.O holds or the stored hash
        // differs from compositeKeyHash, so an unchanged hash causes no write.
        if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
            ComposeLayoutHelper.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, function2)
        }
        // layoutContent was built from paddedModifier and runs before the icon and label are
        // emitted.
        layoutContent.invoke(f2(composerImpl), composerImpl, 0)
        composerImpl.U(2058660585)
        val text: String
        val fontSizeValue: Int
        // Example: analyzeStatus true gives the stop_recording label at fontSizeValue 20; false
        // gives start_recording at 22. In both branches the icon's content description is the same
        // string as the label.
        if (analyzeStatus.value) {
            composerImpl.U(-56696776)
            Icon(
                CommentInputHelper.recordingIcon(),
                stringResource(R.string.stop_recording, composerImpl),
                w0_2.h(j_2.b, 45f),
                0L,
                composerImpl,
                384,
                8
            )
            text = stringResource(R.string.stop_recording, composerImpl)
            fontSizeValue = 20
        } else {
            composerImpl.U(-56696435)
            Icon(
                CommentInputHelper.recordingIcon(),
                stringResource(R.string.start_recording, composerImpl),
                w0_2.h(j_2.b, 45f),
                0L,
                composerImpl,
                384,
                8
            )
            text = stringResource(R.string.start_recording, composerImpl)
            fontSizeValue = 22
        }
        // fontSizeValue becomes the label size through .sp; the remaining style arguments are
        // passed as null, 0, 0L or false.
        Text(
            text,
            null,
            0L,
            fontSizeValue.sp,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerImpl,
            3072,
            0,
            131062
        )
        ComposeLayoutHelper.endGroups(composerImpl, false, false, true, false)
        composerImpl.s(false)
    }
}
