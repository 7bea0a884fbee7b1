/*
 * Fills the info dialog's body with a lazy column that centers items horizontally, uses vertical
 * arrangement i_2.e and modifier w0_2.a, and takes its items from LazyColumnContent built with the
 * current language.
 */
package com.zalmetra.wav.frame.screen.charts.screen

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.A
import androidx.compose.runtime.O

import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class InfoListContent(
    private val language: LanguageSetting
) : (Composer, Int) -> Unit {
    /**
     * The early return happens only when the 0xb bits equal 2 and A() is true. Otherwise a new
     * LazyColumnContent is built for this pass and passed positionally beside the masks 221190 and
     * 206.
     */
    override fun invoke(composable: Composer, i: Int) {
        // Skip when nothing changed since the last composition.
        if ((i and 0xb) == 2) {
            val composerImpl = composable as ComposerImpl
            if (composerImpl.A()) {
                composerImpl.O()
                return
            }
        }
        val fillModifier: Modifier = w0_2.a
        val horizontalAlignment = Alignment.CenterHorizontally
        LazyColumn(
            fillModifier,
            null,
            null,
            false,
            androidx.compose.foundation.layout.i_2.e,
            horizontalAlignment,
            null,
            false,
            LazyColumnContent(language),
            composable,
            221190,
            206,
        )
    }
}
