package com.zalmetra.wav.frame.screen.setting.screen.system

import androidx.compose.material3.a2_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m

import kotlinx.coroutines.e0_2
import androidx.compose.runtime.A
import androidx.compose.runtime.O

internal class TitleContent(
    private val title: String,
    private val dirty: Int,
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, changed: Int) {
        if ((changed and 0x0000000b) != 2 || !(composer as m).A())
            a2_2.b(
                title,
                null,
                0L,
                e0_2.m0(20),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                ((dirty shr 3) and 14) or 0x00000c00,
                0,
                131062
            )
        else (composer as m).O()
    }
}
