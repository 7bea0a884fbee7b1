/*
 * Builds the body of the friendly-reminder bulge: a LazyColumn whose content is a
 * FriendlyReminderLazyContent, which carries the font size, modifier and language down to each
 * text row.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import androidx.compose.runtime.A
import androidx.compose.runtime.O

internal class FriendlyReminderBulgeContent(private val fontSize: Long, private val modifier: Modifier, private val language: LanguageSetting) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(bulgeCareWithContents: ColumnScope, composable: Composer, int: Int) {
        // The column is skipped only when int masked with 0x51 equals 16 and A() returns true.
        if ((int and 0x51) == 16) {
            val composer = composable as ComposerImpl
            if (composer.A()) {
                composer.O()
                return
            }
        }
        // The column's own modifier is built from w0_2.a with 16.0f. The constructor's modifier is
        // not applied here but is forwarded to every ContactText.
        LazyColumn(j_2.k(w0_2.a, 16.0f), null, null, false, null, null, null, false, FriendlyReminderLazyContent(fontSize, modifier, language), composable, 6, 254)
    }
}
