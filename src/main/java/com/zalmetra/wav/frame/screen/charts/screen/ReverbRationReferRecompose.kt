/*
 * Calls ReverbRationRefer again with the captured language and both text sizes, and ignores the
 * flags argument given to invoke.
 */
package com.zalmetra.wav.frame.screen.charts.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class ReverbRationReferRecompose(
    private val language: LanguageSetting,
    private val textTitleSize: Long,
    private val textFontSize: Long,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The stored changed value has bit 0 set before updateChangedFlags; for example a stored 0
        // becomes 1.
        ReverbRationRefer(
            language, textTitleSize, textFontSize,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
