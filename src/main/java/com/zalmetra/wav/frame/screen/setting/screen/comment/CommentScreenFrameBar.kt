package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.material3.a
import androidx.compose.material3.b
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.l
import androidx.compose.foundation.text.e_2
import androidx.compose.material3.a0_2
import androidx.compose.material3.c2_2
import androidx.compose.material3.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.m
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Top bar slot: builds the background modifier and colors, then shows the title and navigation lambdas.
internal class CommentScreenFrameBar(
    private val title: String,
    private val dirty: Int,
    private val backPressed: () -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Masking with 0xB and comparing to 2 means all arguments are unchanged; the body is skipped
     * only when the composer also allows skipping.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x0000000B) != 2 || !(composer as m).A()) {
            val colorLocal: e3_2 = a0_2.a
            val composerImpl = composer as m
            // Reads the local color scheme once per use; the first color becomes the bar
            // background.
            val background: Modifier = androidx.compose.foundation.g_2.d(
                Modifier,
                (composerImpl.l(colorLocal) as y_2).a
            )
            val colors: c2_2 = androidx.compose.material3.g_2.u(
                (composerImpl.l(colorLocal) as y_2).a,
                (composerImpl.l(colorLocal) as y_2).b,
                composer
            )
            // The integers 390 and 88 are change and default masks for the call; they must match
            // the argument order if arguments are added or moved.
            androidx.compose.material3.m.b(
                e_2.L(composer, -434210113, CommentScreenFrameBarTitle(title, dirty)),
                background,
                e_2.L(composer, 1231651009, CommentScreenFrameBarNavigation(backPressed, dirty)),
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
