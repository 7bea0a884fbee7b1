/*
 * Content lambda for the right bottom button. Unlike the left one, it passes the current
 * networkState value as the enabled flag, so the button can only be pressed while that state is
 * true.
 */
package com.zalmetra.wav.frame.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import kotlin.jvm.internal.Lambda

internal class BottomButtonRightContent(

    private val rightLabel: String,
    private val language: LanguageSetting,
    private val networkState: MutableState<Boolean>,
    private val dirty: Int

) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {

        // Same skip rule as the left button: masked bits of 0x2 while the composer is skipping
        // means the body is bypassed.
        if ((p2 and 0xB) == 0x2 && (p1 as ComposerImpl).skipping) {
            p1.skipToGroupEnd()
        } else {

            // The state is read inside this lambda, so a change to networkState recomposes this
            // button content.
            val enabled = networkState.value

            // Uses a shift of 15 instead of 12. For example, dirty 0x30000 shifted right by 15
            // gives 0x6, masking keeps 0x6, so flags is 0x46.
            val flags = ((dirty shr 15) and 0xE) or 0x40

            AlertButtonText(
                text = rightLabel,
                language = language,
                enable = enabled,
                p1,
                flags
            )
        }
    }
}
