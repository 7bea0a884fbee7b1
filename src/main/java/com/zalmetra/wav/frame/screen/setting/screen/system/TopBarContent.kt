package com.zalmetra.wav.frame.screen.setting.screen.system

import androidx.compose.foundation.g_2
import androidx.compose.foundation.text.e_2
import androidx.compose.material3.a0_2
import androidx.compose.material3.y_2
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
        if ((changed and 0x0000000b) != 2 || !(composer as m).A()) {
            val modifier = g_2.d(
                j_2.b,
                ((composer as m).l(a0_2.a) as y_2).a
            )
            val colors = androidx.compose.material3.g_2.u(
                ((composer as m).l(a0_2.a) as y_2).a,
                ((composer as m).l(a0_2.a) as y_2).b,
                composer
            )
            androidx.compose.material3.m.b(
                e_2.L(
                    composer,
                    103221680,
                    TitleContent(title, dirty)
                ),
                modifier,
                e_2.L(
                    composer,
                    -2026712782,
                    BackNavigationIcon(backPressed, dirty)
                ),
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
