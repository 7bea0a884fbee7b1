/*
 * Fills the mix table card. It draws a button whose colors come from the current ColorScheme and
 * whose click sets showingDialog to true, then SecondCardInfoScreen, which gets the same state
 * object and the language setting. The click handler is kept in the composer's remembered slot, so
 * recompositions reuse it until a different state object arrives.
 */
package com.zalmetra.wav.frame.screen.charts.screen

import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.topAppBarColors
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material3.a
import androidx.compose.material3.a0_2
import androidx.compose.material3.c
import androidx.compose.material3.d
import androidx.compose.material3.s_2
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class MixTableCardContent(
    private val showingDialog: MutableState<Boolean>,
    private val language: LanguageSetting,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        card: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val colorSchemeLocal = a0_2.a
        // The container and content colors both come from the same consumed ColorScheme, and they
        // are passed on together into the button colors below.
        val containerColor = (composer.consume(colorSchemeLocal) as ColorScheme).c
        val contentColor = (composer.consume(colorSchemeLocal) as ColorScheme).d
        composer.startReplaceableGroup(-339300779)
        val transparent = androidx.compose.ui.graphics.r.i
        val buttonColors = s_2.a(composer.consume(colorSchemeLocal) as ColorScheme)
            .a(containerColor, contentColor, transparent, transparent)
        composer.endReplaceableGroup()
        val buttonModifier = j_2.l(w0_2.d(w0_2.a, 50f), 4f, 2f)
        val dialogState = showingDialog
        // Remembered click handler, recreated only when the dialog state changes
        composer.startReplaceableGroup(1157296644)
        // composer.changed compares dialogState with the value recorded last time. Only a
        // different MutableState object makes it true; a new value inside the same object does
        // not.
        val stateChanged = composer.changed(dialogState)
        var onClick = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet, so the first composition also builds a
        // MixTableDialogOpener. Later passes reuse the stored one.
        if (stateChanged || onClick == Composer.Empty) {
            onClick = MixTableDialogOpener(dialogState)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceableGroup()
        // rememberedValue returns Any?, hence the unchecked cast. The only value this code stores
        // in the slot is a MixTableDialogOpener, which is a () -> Unit.
        @Suppress("UNCHECKED_CAST")
        Button(
            onClick as () -> Unit, buttonModifier, false, null, buttonColors, null, null, null, null,
            MixTableButtonLabel, composer, 805306416, 492
        )
        // SecondCardInfoScreen receives the same showingDialog object that the button's handler
        // sets to true.
        SecondCardInfoScreen(showingDialog, language, composer, 70)
    }

}
