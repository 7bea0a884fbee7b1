/*
 * Draws the bottom navigation bar, with one item per route in bottomBarScreens, and switches pages
 * on tap. BottomBarNav and AddItem each open a restart group, run their private body and register
 * a recompose object with the same arguments. BottomBarNavBody observes the current back stack
 * entry, so each navigation recomposes the row and passes the new destination to every item.
 * AddItemBody marks an item selected when any destination in that entry's hierarchy has the item's
 * route, and navigates through BottomNavAddItemLaunch.
 */
package com.zalmetra.wav.frame.screen.bottom

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import routes.ChartRoute
import routes.HistoryRoute
import routes.HomeRoute
import routes.SettingRoute
import screens.BottomBarScreen

/**
 * The order of this list is the left-to-right order of the items.
 */
private val bottomBarScreens = listOf(HomeRoute, ChartRoute, HistoryRoute, SettingRoute)

/**
 * 底部导航栏：四个标签页，顶部一条分隔线
 */
fun BottomBarNav(navHostController: NavHostController, isDarkMode: Boolean, composer: Composer?, changed: Int) {
    val restart = composer!!.startRestartGroup(-1496034710)
    val body: @Composable (NavHostController, Boolean) -> Unit = ::BottomBarNavBody
    // changed and 0x7e keeps bits 1 to 6 and clears bit 0 and every higher bit; for example,
    // changed = 0x83 passes 0x02 to the body.
    @Suppress("UNCHECKED_CAST")
    (body as (NavHostController, Boolean, Composer, Int) -> Unit)(navHostController, isDarkMode, restart, changed and 0x7e)
    // The rerun stores the full changed value, not the masked one.
    restart.endRestartGroup()?.updateScope(BottomBarNavContent(navHostController, isDarkMode, changed))
}

@Composable
private fun BottomBarNavBody(navHostController: NavHostController, isDarkMode: Boolean) {
    // Reading this delegated state subscribes the body to back stack changes. It is null before
    // the graph has a destination, which leaves every item unselected.
    val backStackEntry by navHostController.currentBackStackEntryAsState()
    val borderColor = if (isDarkMode) Color.DarkGray else Color.LightGray
    // The bar is 56 dp high on the surface color, and DrawUpBorderLambda paints the 1 dp separator
    // in borderColor.
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp)
            .background(MaterialTheme.colorScheme.surface)
            .drawBehind(DrawUpBorderLambda(1.dp, borderColor)),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every item receives the same destination and controller, one call for each of the four
        // routes.
        bottomBarScreens.forEach { screen ->
            AddItem(screen, backStackEntry?.destination, navHostController, isDarkMode, currentComposer, 0)
        }
    }
}

/**
 * 一个标签页：选中时用主色，点击后切换到该页
 */
fun AddItem(
    screen: BottomBarScreen,
    currentDestination: NavDestination?,
    navHostController: NavHostController,
    isDarkMode: Boolean,
    composer: Composer?,
    changed: Int
) {
    val restart = composer!!.startRestartGroup(-1720271405)
    val body: @Composable (BottomBarScreen, NavDestination?, NavHostController, Boolean) -> Unit = ::AddItemBody
    @Suppress("UNCHECKED_CAST")
    (body as (BottomBarScreen, NavDestination?, NavHostController, Boolean, Composer, Int) -> Unit)(
        screen, currentDestination, navHostController, isDarkMode, restart, 0
    )
    // The rerun gets the caller's changed value, whereas the body above ran with 0.
    restart.endRestartGroup()?.updateScope(
        BottomNavAddItemContent(screen, currentDestination, navHostController, isDarkMode, changed)
    )
}

@Composable
private fun AddItemBody(
    screen: BottomBarScreen,
    currentDestination: NavDestination?,
    navHostController: NavHostController,
    isDarkMode: Boolean
) {
    // hierarchy walks from the destination up through its parent graphs, so an item is also
    // selected when the current page is nested under its route. A null destination gives null ==
    // true, which is false.
    val selected = currentDestination?.hierarchy?.any { it.route == screen.route } == true
    // Selection takes precedence over dark mode; unselected items are light gray in dark mode and
    // gray otherwise.
    val contentColor = when {
        selected -> MaterialTheme.colorScheme.primary
        isDarkMode -> Color.LightGray
        else -> Color.Gray
    }
    // The click handler is built with this scope, so navigation runs in a coroutine tied to the
    // item's composition.
    val scope = rememberCoroutineScope()
    Box(
        modifier = Modifier.width(80.dp).fillMaxHeight()
            .selectable(selected = selected, onClick = BottomNavAddItemLaunch(scope, navHostController, screen)),
        contentAlignment = Alignment.Center
    ) {
        // visible is the constant true, so the wrapper never hides the icon and only supplies an
        // AnimatedVisibilityScope to BottomNavAnimatedIcon.
        @Suppress("UNCHECKED_CAST")
        AnimatedVisibility(
            visible = true,
            content = BottomNavAnimatedIcon(screen, contentColor) as @Composable AnimatedVisibilityScope.() -> Unit
        )
    }
}
