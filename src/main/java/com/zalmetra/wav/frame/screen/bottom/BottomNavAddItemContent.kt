/*
 * Captures one bottom-bar screen, the current destination, the nav controller and the dark-mode
 * flag so AddItem can be re-run for that screen through a (Composer, Int) -> Unit object.
 */
package com.zalmetra.wav.frame.screen.bottom

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController

import screens.BottomBarScreen

class BottomNavAddItemContent(
    private val screen: BottomBarScreen,
    private val currentDestination: NavDestination?,
    private val navHostController: NavHostController,
    private val isDarkMode: Boolean,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        realChanged: Int
    ) {
        // Flags come from the stored value with bit 0 set, not from realChanged; a null
        // currentDestination is passed on as is.
        AddItem(
            screen = screen,
            currentDestination = currentDestination,
            navHostController = navHostController,
            isDarkMode = isDarkMode,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
