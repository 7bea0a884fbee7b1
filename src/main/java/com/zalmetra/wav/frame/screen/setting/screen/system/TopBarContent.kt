/*
 * Builds the top app bar of the setting screen. The title comes from TitleContent and the back
 * button from BackNavigationIcon, and both receive the parent's dirty flags. The bar's background
 * and colors are read from the current ColorScheme, and each child is wrapped by composableLambda
 * under its own fixed key.
 */
package com.zalmetra.wav.frame.screen.setting.screen.system

import androidx.compose.foundation.background
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.topAppBarColors
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.material3.a0_2
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m
import androidx.compose.ui.j_2
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.l
import androidx.compose.material3.a
import androidx.compose.material3.b

internal class TopBarContent(
    private val title: String,
    private val dirty: Int,
    private val backPressed: () -> Unit,
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, changed: Int) {
        // When changed masked with 0xb equals 2 and A() returns true, only O() runs and no bar is
        // built.
        if ((changed and 0x0000000b) != 2 || !(composer as m).A()) {
            // Field a of the ColorScheme serves as the modifier's background and as the first
            // color given to topAppBarColors; field b is the second.
            val modifier = j_2.b.background(Color(((composer as m).l(a0_2.a) as ColorScheme).a))
            val colors = topAppBarColors(
                ((composer as m).l(a0_2.a) as ColorScheme).a,
                ((composer as m).l(a0_2.a) as ColorScheme).b,
                composer
            )
            TopAppBar(
                composableLambda(composer, 103221680, true, TitleContent(title, dirty)),
                modifier,
                composableLambda(composer, -2026712782, true, BackNavigationIcon(backPressed, dirty)),
                null,
                null,
                colors,
                composer,
                0x00000186,
                88
            )
        } else (composer as m).O()
    }
}
