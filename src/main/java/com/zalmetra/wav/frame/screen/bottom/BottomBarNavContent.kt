/*
 * Captures the nav controller, dark-mode flag and changed flags so BottomBarNav can be re-run
 * through a plain (Composer, Int) -> Unit object.
 */
package com.zalmetra.wav.frame.screen.bottom

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController

class BottomBarNavContent(
    private val navHostController: NavHostController,
    private val isDarkMode: Boolean,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        realChange: Int
    ) {
        // Bit 0 is set on the stored flags before updateChangedFlags; invoke's own int plays no
        // part.
        BottomBarNav(
            navHostController = navHostController,
            isDarkMode = isDarkMode,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
