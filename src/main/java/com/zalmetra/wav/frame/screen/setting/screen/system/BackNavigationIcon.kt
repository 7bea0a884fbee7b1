/*
 * Supplies the navigation icon of the setting top bar: an IconButton showing BackLabelContent
 * whose click runs backPressed. The click object is kept between calls, so an unchanged
 * backPressed reuses the same object.
 */
package com.zalmetra.wav.frame.screen.setting.screen.system

import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.topAppBarColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m
import androidx.compose.runtime.A
import androidx.compose.runtime.J
import androidx.compose.runtime.O
import androidx.compose.runtime.U
import androidx.compose.runtime.g
import androidx.compose.runtime.s

internal class BackNavigationIcon(
    private val backPressed: () -> Unit,
    private val dirty: Int,
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, changed: Int) {
        // When changed masked with 0xb equals 2 and A() returns true, only O() runs and no button
        // is built.
        if ((changed and 0x0000000b) == 2 && (composer as m).A()) {
            (composer as m).O()
            return
        }
        val function = backPressed
        val composerImpl = composer as m
        // 记住点击回调，仅在 backPressed 变化时重新创建
        composerImpl.U(1157296644)
        val functionChanged = composerImpl.g(function)
        var onClick = composerImpl.J()
        // On the first run J() yields Composer.Empty, so a BackPressedAction is built and stored.
        // Later runs with functionChanged false pass on the stored object from J().
        if (functionChanged || onClick == Composer.Empty) {
            onClick = BackPressedAction(function)
            composerImpl.updateRememberedValue(onClick)
        }
        composerImpl.s(false)
        // The value this code writes to the slot is a BackPressedAction, which is a () -> Unit, so
        // the cast matches it.
        @Suppress("UNCHECKED_CAST")
        IconButton(onClick as () -> Unit, null, false, null, null, BackLabelContent, composerImpl, 196608, 30)
    }
}
