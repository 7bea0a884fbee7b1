/*
 * Holds SettingNormalView as a composable function value and forwards the route, title, back
 * callback, language and dark-mode flag to it by name.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.runtime.Composable

/**
 * The language parameter uses its fully qualified type because this file imports no
 * LanguageSetting.
 */
val settingNormalViewScaffoldBlock: @Composable (
    route: String,
    title: String,
    backPressed: () -> Unit,
    language: com.zalmetra.wav.model.seeting.system.LanguageSetting,
    isDarkMode: Boolean
) -> Unit = { route, title, backPressed, language, isDarkMode ->
    SettingNormalView(
        route = route,
        title = title,
        backPressed = backPressed,
        language = language,
        isDarkMode = isDarkMode
    )
}
