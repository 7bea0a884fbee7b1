/*
 * Builds the settings tab. A fixed list of SettingItem entries goes to
 * settingListLazyColumnContent inside a full-size LazyColumn. Each row shows a localized title,
 * and a tap creates an Intent for the entry's target activity. The tap hands that Intent, the
 * resolved title, the Context and the shared network, remote-dialog and MqttClient objects to
 * settingListItemClick. SettingList itself reads none of networkState, remoteNetworkDialog or
 * mqttClient; they only travel down to the click handling.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalmetra.wav.R
import com.zalmetra.wav.frame.screen.setting.SettingScreenActivity
import com.zalmetra.wav.frame.screen.setting.SettingSystemScreenActivity
import com.zalmetra.wav.model.seeting.AboutSetting
import com.zalmetra.wav.model.seeting.AboutUsLauncher
import com.zalmetra.wav.model.seeting.AppVersionToaster
import com.zalmetra.wav.model.seeting.CleanCacheToaster
import com.zalmetra.wav.model.seeting.CommentLauncher
import com.zalmetra.wav.model.seeting.CommentSetting
import com.zalmetra.wav.model.seeting.ContactUsLauncher
import com.zalmetra.wav.model.seeting.FriendlyReminderLauncher
import com.zalmetra.wav.model.seeting.GuideSetting
import com.zalmetra.wav.model.seeting.HelpSetting
import com.zalmetra.wav.model.seeting.PrivacyPolicyLauncher
import com.zalmetra.wav.service.MqttClient
import routes.SettingRoute
import setting.SettingItem

/**
 * 设置页的各项：详情页由 SettingScreenActivity 按 route 显示，主题与语言在 SettingSystemScreenActivity；
 * 清除缓存与版本号只弹出提示
 */
internal val settingItems = listOf(
    SettingItem(R.string.about_us, AboutSetting.route, SettingScreenActivity::class.java, AboutUsLauncher()),
    SettingItem(
        R.string.contact_us, SettingRoute.ContactUs.route, SettingScreenActivity::class.java, ContactUsLauncher(),
        requiresNetwork = true, requiresRemote = true
    ),
    SettingItem(
        R.string.comment_setting, CommentSetting.route, SettingScreenActivity::class.java, CommentLauncher(),
        requiresNetwork = true, requiresRemote = true
    ),
    SettingItem(R.string.friendly_reminder, HelpSetting.route, SettingScreenActivity::class.java, FriendlyReminderLauncher()),
    SettingItem(
        R.string.privacy_policy, GuideSetting.route, SettingScreenActivity::class.java, PrivacyPolicyLauncher(),
        requiresNetwork = true
    ),
    SettingItem(R.string.system_setting, "System", SettingSystemScreenActivity::class.java, { ctx, intent -> ctx.startActivity(intent) }),
    SettingItem(R.string.clean_cache, "CleanCache", SettingScreenActivity::class.java, CleanCacheToaster()),
    SettingItem(R.string.app_version, "AppVersion", SettingScreenActivity::class.java, AppVersionToaster()),
)

/**
 * 设置标签页：每个设置项一行
 */
@Composable
fun SettingList(
    networkState: MutableState<Boolean>,
    remoteNetworkDialog: MutableState<Boolean>,
    mqttClient: MqttClient,
    isDarkMode: Boolean,
) {
    // The Context is read once per composition of SettingList, and that same instance reaches
    // every row, where each tap uses it to build its Intent.
    val ctx = LocalContext.current
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // settingItems is passed in whole. Two entries, contact us and comments, set both
        // requiresNetwork and requiresRemote, privacy policy sets only requiresNetwork, and the
        // rest keep SettingItem's defaults. These flags travel with each item into the click
        // handling.
        settingListLazyColumnContent(settingItems, ctx, networkState, remoteNetworkDialog, mqttClient, isDarkMode)
    }
}

/**
 * 一个设置项：点击时按 settingListItemClick 的规则打开页面或执行动作
 */
@Composable
fun SettingListItem(
    setting: SettingItem,
    ctx: Context,
    networkState: MutableState<Boolean>,
    remoteNetworkDialog: MutableState<Boolean>,
    mqttClient: MqttClient,
    isDarkMode: Boolean,
) {
    // The title is resolved here in the current locale, so settingListItemClick receives display
    // text rather than the resource id, and the row shows the same string.
    val title = stringResource(setting.title)
    // clickable comes before padding in the modifier chain, so the tap target covers the full
    // width plus the 20dp horizontal and 16dp vertical padding, not just the text bounds.
    Text(
        text = title,
        fontSize = 17.sp,
        color = MaterialTheme.colorScheme.onBackground,
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // A new Intent(ctx, setting.target) is created on every tap. For the "System"
                // entry the target is SettingSystemScreenActivity and the launcher is a lambda
                // that only calls ctx.startActivity(intent). Every other entry targets
                // SettingScreenActivity with a launcher or toaster object.
                settingListItemClick(
                    setting, networkState, mqttClient, remoteNetworkDialog,
                    Intent(ctx, setting.target), title, ctx
                )
            }
            .padding(horizontal = 20.dp, vertical = 16.dp)
    )
    // A divider follows every row, the last one included, and its colour comes from isDarkMode
    // rather than from the theme.
    HorizontalDivider(color = if (isDarkMode) Color.DarkGray else Color.LightGray)
}
