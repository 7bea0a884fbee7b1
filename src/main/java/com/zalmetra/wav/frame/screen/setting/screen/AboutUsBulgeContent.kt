/*
 * Emits the About Us body as a LazyColumn whose items are built by AboutUsLazyColumnContent. The
 * constructor's language, font size and modifier go only to that item builder, while the column
 * gets its own modifier built on this line.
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

internal class AboutUsBulgeContent(
    private val language: LanguageSetting,
    private val fontSize: Long,
    private val modifier: Modifier,
): Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(contentScope: ColumnScope, composer: Composer, changed: Int) {
        // Skips only when the masked flags equal 16 and the composer reports skipping. For
        // example, changed = 16 gives 16 and may skip, but changed = 17 keeps bit 0 set, gives 17,
        // and always emits.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        LazyColumn(
            j_2.k(w0_2.a, 16f),
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            AboutUsLazyColumnContent(language, fontSize, modifier),
            composer,
            6,
            254,
        )
    }
}
