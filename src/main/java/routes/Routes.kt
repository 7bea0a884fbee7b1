package routes

import com.zalmetra.wav.R
import screens.BottomBarScreen

object HomeRoute : BottomBarScreen("home", R.string.tab_home)

object ChartRoute : BottomBarScreen("chart", R.string.tab_chart)

object HistoryRoute : BottomBarScreen("history", R.string.tab_history)

object SettingRoute : BottomBarScreen("setting", R.string.tab_setting)
