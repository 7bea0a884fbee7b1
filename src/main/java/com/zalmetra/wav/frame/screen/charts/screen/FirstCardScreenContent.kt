/*
 * Builds the first card's body by driving the Composer directly: a column node whose children are
 * a row with a styled title, a row with a threshold label, and the table from
 * FirstCardScreenTable. Each node goes through the same steps in order: open replaceable groups,
 * compute a measure policy, check the applier, create or reuse a node, write policy, composition
 * locals and key hash through Updater, then run the modifier materializer. Each node is later
 * followed by a ComposeLayoutHelper.endGroups call. The start calls and those endGroups calls are
 * interleaved in a fixed order that has to be kept when nodes are added or moved.
 */
package com.zalmetra.wav.frame.screen.charts.screen

import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material3.Text
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.o_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.f_2
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.n_2
import androidx.compose.ui.unit.TextUnit
import cards.CardItem
import com.zalmetra.wav.R
import com.zalmetra.wav.frame.screen.charts.fun1.FirstCardScreenTable
import com.zalmetra.wav.ui.theme.ThemeColors
import unnamed.ComposeLayoutHelper
import unnamed.applyMaterializer

/**
 * isDarkMode picks the title color and cartTitleSize sizes the title. color tints the threshold
 * label. color, the list and both content sizes are also passed on to the table.
 */
internal class FirstCardScreenContent(
    private val firstCardList: List<CardItem>,
    private val contentTitleSize: Long,
    private val contentSize: Long,
    private val color: Long,
    private val isDarkMode: Boolean,
    private val cartTitleSize: Long,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        card: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // With changed = 16 or 18 the mask gives 16, so a skipping composer keeps the previous
        // column and nothing is emitted. With 17 the mask gives 17, so the body always runs.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Column holding the title row, the threshold label row and the table
        val columnModifier = androidx.compose.foundation.layout.j_2.k(Modifier, 10f)
        composer.startReplaceableGroup(-483455358)
        val columnPolicy = columnMeasurePolicy(
            androidx.compose.foundation.layout.i_2.c,
            Alignment.Start,
            composer
        )
        composer.startReplaceableGroup(-1323940314)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val constructor = f_2.b
        val columnContent = o_2.k(columnModifier)
        // The applier check is done once and its result reused for all three nodes. If it fails,
        // invalidApplier is called and the throw ends the method before any node is started.
        val hasApplier = composer.applier is Applier<*>
        if (!hasApplier) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // On insertion a new node is built with constructor; otherwise the node already at this
        // position is reused, so the Updater writes below land on whichever node is current.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = f_2.e
        // Updater.set writes the value onto the current node only when inserting or when it
        // differs from the remembered value, so an unchanged policy or locals map costs no node
        // update.
        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        val setLocals = f_2.d
        Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
        val setKeyHash = f_2.f
        // The key hash is likewise written only on insertion or when it differs from what was
        // remembered.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            ComposeLayoutHelper.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        // The modifier materializer is run against the node before its children are composed, so
        // the column's modifier is in place before the rows are added.
        columnContent.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)

        // Title row
        composer.startReplaceableGroup(693286680)
        // rowArrangement and rowAlignment are shared by the title row and the label row, so
        // changing either here changes both rows.
        val rowArrangement = androidx.compose.foundation.layout.i_2.a
        val rowAlignment = Alignment.Top
        val titleRowPolicy = t0_2.a(rowArrangement, rowAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val titleRowKeyHash = composer.compoundKeyHash
        val titleRowLocals = composer.currentCompositionLocalMap
        // The title row takes the bare Modifier, so unlike the column and the label row it gets no
        // extra modifier.
        val titleRowContent = o_2.k(Modifier)
        if (!hasApplier) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(titleRowPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(titleRowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != titleRowKeyHash) {
            ComposeLayoutHelper.updateCompositeKeyHash(titleRowKeyHash, composer, titleRowKeyHash, setKeyHash)
        }
        titleRowContent.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-1283374254)
        val builder = AnnotatedString.Builder()
        val titleWeight = n_2.b
        val titleColor = if (isDarkMode) ThemeColors.darkTitleColor else ThemeColors.lightTitleColor
        // cartTitleSize goes straight into the TextUnit constructor, so it must hold a TextUnit's
        // raw Long value, not a plain number of sp.
        val styleIndex = builder.pushStyle(
            SpanStyle(color = titleColor, fontSize = TextUnit(cartTitleSize), fontWeight = titleWeight)
        )
        // The finally pops the pushed style even if loading the string throws, so the builder's
        // style stack is balanced before toAnnotatedString.
        try {
            builder.append(stringResource(R.string.peak_to_noise_ratio_db_l, composer))
        } finally {
            builder.pop(styleIndex)
        }
        val title = builder.toAnnotatedString()
        composer.endReplaceableGroup()
        Text(
            title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0,
            262142
        )
        ComposeLayoutHelper.endGroups(composer, false, true, false, false)

        // Threshold label row
        val labelRowModifier = androidx.compose.foundation.layout.j_2.n(w0_2.a, 0.0f, 3f, 0.0f, 6f, 5)
        composer.startReplaceableGroup(693286680)
        val labelRowPolicy = t0_2.a(rowArrangement, rowAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val labelRowKeyHash = composer.compoundKeyHash
        val labelRowLocals = composer.currentCompositionLocalMap
        val labelRowContent = o_2.k(labelRowModifier)
        if (!hasApplier) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(labelRowPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(labelRowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != labelRowKeyHash) {
            ComposeLayoutHelper.updateCompositeKeyHash(labelRowKeyHash, composer, labelRowKeyHash, setKeyHash)
        }
        // The label row passes its materializer and the key 2058660585 to
        // ComposeLayoutHelper.applyMaterializer, while the other two nodes call the materializer
        // and startReplaceableGroup themselves.
        ComposeLayoutHelper.applyMaterializer(
            0,
            labelRowContent,
            SkippableUpdater<ComposeUiNode>(composer),
            composer,
            2058660585
        )
        val label = stringResource(R.string.below_40dB, composer)
        // The label has a fixed 14 sp size that does not depend on any size field; only its color
        // comes from the constructor.
        val labelSize = 14.sp
        val labelWeight = n_2.f
        Text(
            label, null, color, labelSize, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 199680, 0, 131026
        )
        ComposeLayoutHelper.endGroups(composer, false, true, false, false)
        // The table is composed after the label row's endGroups call, so it becomes the column's
        // third child. It gets 392 as its changed word instead of this call's changed value.
        FirstCardScreenTable(firstCardList, contentTitleSize, contentSize, color, composer, 392)
        ComposeLayoutHelper.endGroups(composer, false, true, false, false)
    }
}
