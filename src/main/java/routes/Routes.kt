/*
 * Bottom-bar tabs, each pairing a route string with its tab label resource; the settings tab also
 * holds the ContactUs page route.
 */
package routes

import com.zalmetra.wav.R
import screens.BottomBarScreen

object ChartRoute : BottomBarScreen("Chart", R.string.tab_chart)

object HistoryRoute : BottomBarScreen("History", R.string.tab_history)

object HomeRoute : BottomBarScreen("Home", R.string.tab_home)

object SettingRoute : BottomBarScreen("Setting", R.string.tab_setting) {
    /** 设置页中“联系我们”页面的路由 */
    object ContactUs {
        const val route = "ContactUs"
    }
}
