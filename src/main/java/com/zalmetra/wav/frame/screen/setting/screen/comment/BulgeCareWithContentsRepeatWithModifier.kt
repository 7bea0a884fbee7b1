/*
 * Keeps the arguments of one call to the BulgeCareWithContents overload that takes a modifier, so
 * invoking it with a Composer repeats that call with the same modifier and content lambda.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.x_2
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Calls the modifier overload of BulgeCareWithContents again with the captured arguments.
internal class BulgeCareWithContentsRepeatWithModifier(
    private val isDarkMode: Boolean,
    private val fontSize: Long,
    private val modifier: Modifier,
    private val content: (ColumnScope, Composer, Int) -> Unit,
    private val changed: Int,
    private val default: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, analyze: Int) {
        // The analyze argument is ignored. The captured changed gets bit 0 set before x_2.i, so
        // 0x10 becomes 0x11, while default is passed on unchanged.
        BulgeCareWithContents(
            isDarkMode = isDarkMode,
            fontSize = fontSize,
            modifier = modifier,
            content = content,
            composer = composer,
            changed = x_2.i(changed or 0x1),
            default = default
        )
    }
}
