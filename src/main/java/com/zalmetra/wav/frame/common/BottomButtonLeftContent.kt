/*
 * Content lambda for the left bottom button. It either skips recomposition or draws
 * AlertButtonText with the captured left label and language, using change bits taken from the
 * caller's dirty mask.
 */
package com.zalmetra.wav.frame.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import kotlin.jvm.internal.Lambda

internal class BottomButtonLeftContent(

    private val leftLabel: String,
    private val language: LanguageSetting,
    private val dirty: Int

) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {

        // Masked bits equal to 0x2 mean nothing relevant changed. If the composer is also
        // skipping, the body is skipped up to its group end.
        if ((p2 and 0xB) == 0x2 && (p1 as ComposerImpl).skipping) {
            p1.skipToGroupEnd()
        } else {
            // Shifts dirty right by 12 and keeps bits 0xE, then adds 0x40. For example, dirty
            // 0x6000 shifted right by 12 gives 0x6, masking keeps 0x6, so flags is 0x46.
            val flags = ((dirty shr 12) and 0xE) or 0x40

            AlertButtonText(
                text = leftLabel,
                language = language,
                p1,
                flags
            )
        }
    }
}
