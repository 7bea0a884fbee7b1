/*
 * Draws the back-arrow icon that BackNavigationIcon uses as the content of its IconButton.
 */
package com.zalmetra.wav.frame.screen.setting.screen.system

import androidx.compose.material3.Icon
import androidx.compose.material3.a0_2
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m

import icons.AppIcons
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.l
import androidx.compose.material3.b

internal val BackLabelContent: (i_2, Int) -> Unit = { composer, changed ->
    if ((changed and 0x0000000b) != 2 || !(composer as m).A()) {
        Icon(
            AppIcons.backArrow(),
            "返回上一级",
            null,
            ((composer as m).l(a0_2.a) as ColorScheme).b,
            composer,
            48,
            4
        )
    } else (composer as m).O()
}
