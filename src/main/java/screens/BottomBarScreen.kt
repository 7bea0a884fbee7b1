package screens

import androidx.annotation.StringRes

/**
 * A tab of the bottom bar: its route and the string drawn as its icon.
 */
open class BottomBarScreen(val route: String, @StringRes val icon: Int)
