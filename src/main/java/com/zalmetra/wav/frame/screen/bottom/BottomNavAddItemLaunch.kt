/*
 * Navigates to a bottom-bar screen's route when invoked, running the navigate call as a coroutine
 * launched in the given scope.
 */
package com.zalmetra.wav.frame.screen.bottom

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController

import screens.BottomBarScreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class BottomNavAddItemLaunch(
    private val scope: CoroutineScope,
    private val navHostController: NavHostController,
    private val screen: BottomBarScreen
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            navHostController.navigate(screen.route) {
                // Clear the back stack up to and including the graph's start destination
                popUpTo(navHostController.graph.findStartDestination().id) { inclusive = true }
                // Going to the route already on top of the stack does not push a second copy of
                // it.
                launchSingleTop = true
                // Brings back state saved earlier for this route, if there is any.
                restoreState = true
            }
        }
    }
}
