package com.zalmetra.wav.frame.screen.setting.screen.system

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.f2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m
import androidx.compose.ui.j_2
import androidx.compose.ui.layout.o_2
import androidx.compose.ui.node.f_2

import unnamed.ComposeLayoutHelper

import androidx.compose.runtime.A
import androidx.compose.runtime.J
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.U
import androidx.compose.runtime.g
import androidx.compose.runtime.n
import androidx.compose.runtime.s

/**
 * Lays out a scaffold body as a column node that takes the inner padding and then runs options
 * inside it. invoke first folds innerPadding into the change flags and may return early. It then
 * creates or reuses the node, writes its measure policy, locals and key hash, and calls options
 * last.
 */
internal class ScaffoldContent(
    private val route: String,
    private val options: (i_2, Int) -> Unit,
) : (PaddingValues, i_2, Int) -> Unit {
    override fun invoke(innerPadding: PaddingValues, composer: i_2, changed: Int) {
        // When bits 1–3 of changed are clear, 4 is added if g(innerPadding) is true and 2
        // otherwise. For example, changed 16 with g false gives dirty 18.
        val dirty = if ((changed and 0x0000000e) == 0)
            changed or (if ((composer as m).g(innerPadding)) 4 else 2)
        else changed
        // In that case 18 and 0x5b is 18, so O() runs and nothing is built if A() is also true.
        // With dirty 20, the result is 20 and 0x5b = 16, so the column is built.
        if ((dirty and 0x0000005b) == 18 && (composer as m).A()) {
            (composer as m).O()
            return
        }
        // 带内边距的 Column 布局，内容是设置选项
        val modifier = androidx.compose.foundation.layout.j_2.j(j_2.b, innerPadding)
        val composerImpl = composer as m
        composerImpl.U(-483455358)
        val measurePolicy = columnMeasurePolicy(androidx.compose.foundation.layout.i_2.c, Alignment.Start, composerImpl)
        composerImpl.U(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.currentCompositionLocalMap
        val factory = f_2.b
        val skippableContent = o_2.k(modifier)
        // A composer whose applier is not an Applier goes to invalidApplier() before any node is
        // started.
        if (composerImpl.applier !is Applier<*>) {
            invalidApplier()
        }
        composerImpl.startReusableNode()
        // A new node comes from factory when O is true; otherwise useNode() takes the existing
        // node.
        if (composerImpl.O) {
            composerImpl.n(factory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, f_2.e)
        Updater<ComposeUiNode>(composerImpl).set(localMap, f_2.d)
        val setHash = f_2.f
        // The key hash is written on the O path, or when J() differs from the value read from P.
        if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
            ComposeLayoutHelper.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
        }
        skippableContent.invoke(f2(composerImpl), composerImpl, 0)
        composerImpl.U(2058660585)
        options(composerImpl, 0)
        composerImpl.s(false)
        composerImpl.s(true)
        composerImpl.s(false)
        composerImpl.s(false)
    }
}
