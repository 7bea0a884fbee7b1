/*
 * Builds the content of a bottom sheet as a Compose column sized from the screen height, holding a
 * row with a title text field and then CommentContent. The column node is set up by hand through
 * the composer: a measure policy, the composition-local map and the compound key hash are written
 * onto the node before its materialized modifier is applied, and the same sequence repeats for the
 * inner row. The title field changes colour and sets its error flag once the title text grows past
 * titleMaxLength, and its change callback is a remembered CommentTitleChange. The captured states
 * are passed on to CommentContent.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material3.TextField
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import androidx.compose.material3.w
import androidx.compose.runtime.A
import androidx.compose.runtime.J
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.U
import androidx.compose.runtime.g
import androidx.compose.runtime.l
import androidx.compose.runtime.n
import androidx.compose.runtime.s
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material3.a0_2
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.q
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.f2
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m
import androidx.compose.ui.j_2
import androidx.compose.ui.layout.o_2
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.n_2
import androidx.compose.ui.text.input.z_2
import entity.CommentTarget
import java.io.File
import unnamed.ComposeLayoutHelper
import unnamed.applyMaterializer

/**
 * Each invocation rebuilds the sheet from the captured states; dirty reaches CommentContent only
 * through its change flags.
 */
internal class BottomSheetScaffoldContent(
    private val screenHeightDp: Int,
    private val sendContent: i1_2<z_2>,
    private val commentTitle: i1_2<z_2>,
    private val fileList: SnapshotStateList<File>,
    private val toComment: i1_2<CommentTarget>,
    private val pullDownRefresh: i1_2<Boolean>,
    private val scaffoldState: BottomSheetScaffoldState,
    private val titleMaxLength: Int,
    private val dirty: Int
) : Function3<ColumnScope, i_2?, Int, Unit> {
    override fun invoke(
        paddingValues: ColumnScope,
        composer: i_2?,
        changed: Int
    ) {
        // The body returns early only when changed masked with 81 equals 16 and composer.A() is
        // true; changed = 16 can skip through O(), while changed = 17 fails the mask test and
        // always recomposes.
        if ((changed and 81) == 16) {
            val composer = composer as m
            if (composer.A()) {
                composer.O()
                return
            }
        }
        // the sheet takes 60% of the screen height
        val sheetHeight = (screenHeightDp * 0.6).toFloat()
        // With screenHeightDp = 800, sheetHeight is 480.0f, which is combined with j_2.b to form
        // the column's modifier.
        val sheetModifier = w0_2.d(j_2.b, sheetHeight)
        val sendContentState = sendContent
        val titleState = commentTitle
        val files = fileList
        val toCommentState = toComment
        val refreshState = pullDownRefresh
        val sheetState = scaffoldState
        val maxLength = titleMaxLength
        val dirtyFlags = dirty
        val composer = composer as m
        composer.U(-483455358)
        // The column aligns its children with Alignment.Start; the policy is written onto the node
        // further down through Updater.
        val columnPolicy =
            columnMeasurePolicy(
                androidx.compose.foundation.layout.i_2.c,
                Alignment.Start,
                composer
            )
        composer.U(-1323940314)
        val compoundKey = composer.P
        val localMap = composer.currentCompositionLocalMap
        val nodeFactory = androidx.compose.ui.node.f_2.b
        val modifier = sheetModifier
        val sheetMaterializer = o_2.k(modifier)
        // hasApplier is computed once and reused for the row node; if the applier is not an
        // Applier, invalidApplier() runs and a NullPointerException is thrown before any node is
        // started.
        val hasApplier = composer.applier is Applier
        if (!hasApplier) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // When composer.O is true a new node is built from nodeFactory, otherwise useNode() takes
        // the node already in place; the Updater writes that follow target whichever node this
        // yields.
        if (composer.O) {
            composer.n(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.f_2.e
        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.f_2.d
        Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
        val setCompoundKey = androidx.compose.ui.node.f_2.f
        // The key hash is rewritten only when composer.O holds or J() differs from compoundKey, so
        // an unchanged key leaves the node untouched.
        if (composer.O || composer.J() != compoundKey) {
            ComposeLayoutHelper.updateCompositeKeyHash(compoundKey, composer, compoundKey, setCompoundKey)
        }
        // Applies the materializer derived from sheetModifier to the column node; everything
        // emitted after this call becomes the column's content.
        ComposeLayoutHelper.applyMaterializer(0, sheetMaterializer, f2(composer), composer, 2058660585)
        val modifier2 = j_2.b
        // The inner row centres its children vertically and repeats the column's node setup: node
        // start, policy, local map, key hash, materializer.
        val boxPolicy =
            ComposeLayoutHelper.rowMeasurePolicy(
                composer,
                693286680,
                androidx.compose.foundation.layout.i_2.e,
                Alignment.CenterVertically,
                composer,
                -1323940314
            )
        val rowKey = composer.P
        val rowLocalMap = composer.currentCompositionLocalMap
        val rowMaterializer = o_2.k(modifier2)
        if (!hasApplier) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.O) {
            composer.n(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocalMap)
        if (composer.O || composer.J() != rowKey) {
            ComposeLayoutHelper.updateCompositeKeyHash(rowKey, composer, rowKey, setCompoundKey)
        }
        rowMaterializer.invoke(f2(composer), composer, 0)
        composer.U(2058660585)

        // value is read once for the TextField; titleTooLong uses a strict comparison, so with
        // maxLength 20 a 20-character title passes and a 21-character one is flagged.
        val value = titleState.value as z_2
        // true while the title is longer than allowed
        val titleTooLong =
            (titleState.value as z_2).annotatedString.text.length > maxLength
        val fillModifier = w0_2.a
        val fontFamily = FontFamily.Default
        val fontWeight = n_2.e
        val fontSize = 16.sp
        // The colour repeats the length test: over the limit it takes ColorScheme.w, otherwise
        // ColorScheme.q; each branch passes its own key to U, and s(false) follows either branch.
        val textColor = if ((titleState.value as z_2).annotatedString.text.length > maxLength) {
            composer.U(-1037960703)
            val colors = composer.l(a0_2.a) as ColorScheme
            val longValue = colors.w
            longValue
        } else {
            composer.U(-1037960666)
            val colors2 = composer.l(a0_2.a) as ColorScheme
            val longValue2 = colors2.q
            longValue2
        }
        composer.s(false)
        val lineHeight = 20.sp
        val letterSpacing = 0.5.sp
        // The colour value goes through toULong to build a Color, with 16sp text, 20sp line height
        // and 0.5sp letter spacing.
        val b0 = TextStyle(
            color = Color(textColor.toULong()),
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight,
        )
        // maxLength is boxed to Any so it can be handed to g alongside titleState.
        val boxedMaxLength: Any = maxLength

        composer.U(511388516)
        val titleChanged = composer.g(titleState)
        // Boolean or does not short-circuit, so both g calls run on every pass; the callback is
        // rebuilt when either reports a change or nothing is remembered yet (Composer.Empty), and
        // is then stored with updateRememberedValue.
        val invalid = composer.g(boxedMaxLength) or titleChanged
        var onTitleChange = composer.J()
        if (invalid || onTitleChange == Composer.Empty) {
            onTitleChange = CommentTitleChange(
                titleState,
                maxLength
            )
            composer.updateRememberedValue(onTitleChange)
        }
        composer.s(false)

        // titleTooLong sits in the isError position, so the field's error state switches together
        // with the text colour.
        TextField(
            value,
            onTitleChange as (z_2) -> Unit,
            fillModifier,
            false,
            false,
            b0,
            null,
            WithBottomSheetScreenTitle,
            null,
            null,
            null,
            null,
            null,
            titleTooLong,
            null,
            null,
            null,
            false,
            1,
            0,
            null,
            null,
            null,
            composer,
            12583296,
            100663296,
            0,
            8118104
        )
        // Closes the row before CommentContent is emitted, so CommentContent sits below the title
        // row inside the column rather than beside it.
        ComposeLayoutHelper.endGroups(composer, false, true, false, false)
        // Only dirty bits 1 to 3 survive, moved to bits 16 to 18: dirty = 2 gives 0x10000, and the
        // final flags are 0x196db6.
        CommentContent(
            sendContentState,
            titleState,
            files,
            toCommentState,
            refreshState,
            sheetState,
            maxLength,
            composer,
            ((dirtyFlags shl 15) and 0x70000) or 0x186db6
        )
        // This second endGroups closes the column opened at the top, after CommentContent.
        ComposeLayoutHelper.endGroups(composer, false, true, false, false)
    }
}
