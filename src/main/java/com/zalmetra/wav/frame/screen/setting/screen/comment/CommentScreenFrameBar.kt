/*
 * Builds the top app bar for the comment screen. It reads a ColorScheme from a composition local
 * and turns it into a background modifier and TopAppBarColors, then hands TopAppBar two
 * composableLambda slots. The title slot receives title and dirty, and the navigation slot
 * receives backPressed and dirty, so both child lambdas share the dirty value captured here. When
 * the guard is not met, nothing is built and O is called on the composer instead.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.foundation.background
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.topAppBarColors
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.material3.a
import androidx.compose.material3.b
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.l
import androidx.compose.material3.a0_2
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Top bar slot: builds the background modifier and colors, then shows the title and navigation lambdas.
internal class CommentScreenFrameBar(
    private val title: String,
    private val dirty: Int,
    private val backPressed: () -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Work is done unless bits 0, 1 and 3 of changed equal exactly 2 and A returns true. For
        // example, changed 6 masks to 2 and may skip, while changed 3 masks to 3 and always builds
        // the bar.
        if ((changed and 0x0000000B) != 2 || !(composer as m).A()) {
            val colorLocal: CompositionLocal<*> = a0_2.a
            val composerImpl = composer as m
            // Field a of the ColorScheme read through l feeds both this background colour and the
            // first colour argument of topAppBarColors below, so one value sets both.
            val background: Modifier = Modifier.background(Color((composerImpl.l(colorLocal) as ColorScheme).a))
            val colors: TopAppBarColors = topAppBarColors(
                (composerImpl.l(colorLocal) as ColorScheme).a,
                (composerImpl.l(colorLocal) as ColorScheme).b,
                composer
            )
            TopAppBar(
                composableLambda(composer, -434210113, true, CommentScreenFrameBarTitle(title, dirty)),
                background,
                composableLambda(composer, 1231651009, true, CommentScreenFrameBarNavigation(backPressed, dirty)),
                null,
                null,
                colors,
                composer,
                390,
                88
            )
        } else {
            (composer as m).O()
        }
    }
}
