package screens

import androidx.annotation.StringRes

/**
 * 底部导航栏的一个标签页：路由与图标（图标是以文字绘制的字符串资源）
 */
open class BottomBarScreen(val route: String, @StringRes val icon: Int)
