/*
 * Holds the arguments of one BulgeCareWithContents call, so invoking it with a Composer repeats
 * that call against the composer it is given.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.x_2
import kotlin.jvm.internal.Lambda

// Calls BulgeCareWithContents again with the captured arguments.
internal class BulgeCareWithContentsRepeat(
    private val isDarkMode: Boolean,
    private val fontSize: Long,
    private val content: (ColumnScope, Composer, Int) -> Unit,
    private val changed: Int,
    private val default: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changes: Int) {
        // The Int passed to invoke is never read. Instead bit 0 of the captured changed is set
        // before x_2.i, so 4 becomes 5, and default is passed through untouched.
        BulgeCareWithContents(
            isDarkMode = isDarkMode,
            fontSize = fontSize,
            content = content,
            composer = composer,
            changed = x_2.i(changed or 0x1),
            default = default
        )
    }
}
