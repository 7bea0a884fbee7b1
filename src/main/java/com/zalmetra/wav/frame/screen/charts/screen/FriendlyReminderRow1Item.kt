/*
 * Draws the first friendly-reminder line as a lazy-list item: a row with arrangement i_2.a and
 * vertical centering that holds one Text in the body font size. After the mask check, invoke opens
 * the row node and writes its measure policy, composition local map and key hash. It then applies
 * the modifier through applyMaterializer, emits the text and finally calls endGroups, in that
 * order. The title and second-row items repeat these steps with their own string, offset and size.
 */
package com.zalmetra.wav.frame.screen.charts.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.A
import androidx.compose.runtime.J
import androidx.compose.runtime.n
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.U
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.layout.o_2
import androidx.compose.ui.node.f_2

import com.zalmetra.wav.R
import unnamed.ComposeLayoutHelper
import unnamed.applyMaterializer

/**
 * textFontSize is a packed sp value from LazyColumnContent: 15 sp when the language uses a large
 * font, otherwise 14 sp.
 */
internal class FriendlyReminderRow1Item(
    private val textFontSize: Long,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(it: LazyItemScope, composable: Composer, i: Int) {
        // Skip when nothing changed since the last composition.
        if ((i and 0x51) == 16) {
            val composerImpl = composable as ComposerImpl
            if (composerImpl.A()) {
                composerImpl.O()
                return
            }
        }
        val horizontalArrangement = androidx.compose.foundation.layout.i_2.a
        val verticalAlignment = Alignment.CenterVertically
        // Of the four floats, only the second changes between the reminder items: it is 2 here, 15
        // in the second row and 25 in the title.
        val modifier = j_2.n(w0_2.a, 0.0f, 2.0f, 0.0f, 0.0f, 13)
        val fontSize = textFontSize
        // Inline row layout holding the first reminder line.
        val composerImpl = composable as ComposerImpl
        composerImpl.U(693286680)
        val measurePolicy = t0_2.a(horizontalArrangement, verticalAlignment, composerImpl)
        composerImpl.U(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.currentCompositionLocalMap
        val constructor = f_2.b
        val skippableContent = o_2.k(modifier)
        // Setup continues only when applier is an Applier. Otherwise invalidApplier is called and
        // the throw ends this item.
        if (composerImpl.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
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
        // The key hash is written when O is set, or when J() returns something other than the hash
        // read into compositeKeyHash. Passes with an unchanged hash skip the write.
        if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
            ComposeLayoutHelper.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        ComposeLayoutHelper.applyMaterializer(0, skippableContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
        val text = stringResource(R.string.friendly_reminder_row1, composerImpl)
        Text(
            text, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composerImpl, 0, 0, 131062,
        )
        ComposeLayoutHelper.endGroups(composerImpl, false, true, false, false)
    }
}
