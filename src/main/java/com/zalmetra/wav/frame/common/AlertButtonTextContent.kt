/*
 * Recomposition lambda that calls AlertButtonText again with the captured text and language
 * whenever Compose reruns that scope; its own p2 argument is ignored.
 */
package com.zalmetra.wav.frame.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import kotlin.jvm.internal.Lambda

internal class AlertButtonTextContent(

    private val text: String,
    private val language: LanguageSetting,
    private val changed: Int

) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // Setting bit 0x1 on the captured changed flags forces the rerun instead of letting it
        // skip, and updateChangedFlags adjusts those flags before they are passed on.
        AlertButtonText(text, language, p1, updateChangedFlags(changed or 0x1))
    }
}
