/*
 * Recomposition lambda for the AlertButtonText overload that also takes an enabled flag; Compose
 * calls it to redraw that scope with the text, language and enabled value it captured.
 */
package com.zalmetra.wav.frame.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import kotlin.jvm.internal.Lambda

internal class AlertButtonTextEnabledContent(

    private val text: String,
    private val language: LanguageSetting,
    private val enabled: Boolean,
    private val changed: Int

) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // Bit 0x1 forces the rerun, and updateChangedFlags adjusts the captured flags; p2 is not
        // used.
        AlertButtonText(text, language, enabled, p1, updateChangedFlags(changed or 0x1))
    }
}
