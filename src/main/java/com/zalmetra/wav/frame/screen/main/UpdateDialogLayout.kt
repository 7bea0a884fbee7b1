/*
 * Composable lambda that emits one row layout node, arranged by horizontalArrangement with top
 * alignment, and composes the update dialog's button group inside it. It opens nested groups,
 * creates or reuses the node, and pushes the measure policy, locals and key hash onto it. It then
 * applies the modifier, emits the buttons and closes every group in one helper call. The incoming
 * flags only decide skipping; ButtonGroup's flags come from the stored dirty value.
 */
package com.zalmetra.wav.frame.screen.main

import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import android.content.Context

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.room.update.UpdateEntity

import kotlinx.coroutines.CoroutineScope

internal class UpdateDialogLayout(
    private val informDialog: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val firstUpdate: MutableState<UpdateEntity>,
    private val applicationContext: Context,
    private val database: AppDatabase,
    private val dirty: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // Skipping keeps the previously emitted row and buttons as they were.
        if ((flags and 0x0b == 0x02) && composer.skipping)
            composer.skipToGroupEnd()
        else {
            // 横向布局中放置按钮组
            val horizontalArrangement = androidx.compose.foundation.layout.i_2.b
            composer.startReplaceableGroup(693286680)
            val modifier = Modifier
            val measurePolicy = androidx.compose.foundation.layout.t0_2.a(
                horizontalArrangement,
                Alignment.Top,
                composer,
            )
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = androidx.compose.ui.node.f_2.b
            val materializer = androidx.compose.ui.layout.o_2.k(modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // Creates a new node through factory on first composition; otherwise the node already
            // at this position is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.f_2.e)
            Updater<ComposeUiNode>(composer).set(localMap, androidx.compose.ui.node.f_2.d)
            val setCompositeKeyHash = androidx.compose.ui.node.f_2.f
            // Writes the key hash only when the node is new or the remembered hash differs, so an
            // unchanged hash is not written again on every recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                unnamed.ComposeLayoutHelper.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            materializer.invoke(androidx.compose.runtime.f2(composer), composer, 0)
            // Inside this group ButtonGroup gets flags built from dirty. For example, with dirty
            // 0x2012, (shr 12) and 0x00e gives 0x2, (shr 3) and 0x380 gives 0, and (shl 12) and
            // 0xe000 gives 0x2000, so together with 0x1040 the result is 0x3042.
            composer.startReplaceableGroup(2058660585)
            // 将外层 dirty 标志换算为按钮组参数的变更标志
            MainScreenDialogs.ButtonGroup(
                informDialog,
                coroutineScope,
                firstUpdate,
                applicationContext,
                database,
                composer,
                ((dirty shr 12) and 0x00e) or (0x1040 or ((dirty shr 3) and 0x380)) or ((dirty shl 12) and 0x00e000),
            )
            // Closes the groups and the node opened above; dropping or reordering any start call
            // leaves them unbalanced.
            unnamed.ComposeLayoutHelper.endGroups(composer, false, true, false, false)
        }
    }
}
