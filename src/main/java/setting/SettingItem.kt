package setting

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes

/**
 * 设置列表的一项：标题、页面路由、打开的 Activity、点击动作，以及它是否需要网络或远程服务
 */
class SettingItem(
    @StringRes val title: Int,
    val route: String,
    val target: Class<*>,
    val launch: (Context, Intent?) -> Unit,
    val requiresNetwork: Boolean = false,
    val requiresRemote: Boolean = false,
)
