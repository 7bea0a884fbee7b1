/*
 * Calls MixTable again with the captured language and dark-mode flag. It sets the lowest bit of
 * the stored changed value before updateChangedFlags, for example 4 becomes 5, and ignores the
 * incoming flags.
 */
package com.zalmetra.wav.frame.screen.charts.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class MixTableRecompose(
    private val language: LanguageSetting,
    private val isDarkMode: Boolean,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        MixTable(
            language, isDarkMode,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
