/*
 * Chooses the detail screen for a route. The comment route gets its own screen; every other route
 * is shown in a Scaffold whose top bar carries the title and back action.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.zalmetra.wav.model.seeting.CommentSetting
import com.zalmetra.wav.model.seeting.system.LanguageSetting

/**
 * 设置详情页：顶栏（标题与返回）下按 route 显示对应页面
 */
@Composable
fun SettingNormalView(
    route: String,
    title: String,
    backPressed: () -> Unit,
    language: LanguageSetting,
    isDarkMode: Boolean
) {
    // Early return: the comment screen provides its own layout and never receives isDarkMode.
    if (route == CommentSetting.route) {
        CommentScreenMainView(title, backPressed, language)
        return
    }
    // Every other route, including unrecognised ones, goes to settingNormalViewBody together with
    // the Scaffold's innerPadding.
    Scaffold(topBar = { settingNormalViewScaffold(title, backPressed) }) { innerPadding ->
        settingNormalViewBody(innerPadding, route, language, isDarkMode)
    }
}
