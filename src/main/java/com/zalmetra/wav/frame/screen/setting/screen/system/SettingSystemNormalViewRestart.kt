/*
 * Keeps all arguments of SettingSystemNormalView so the view can be called again, given only a
 * composer, with the same route, title, callbacks, view models and settings.
 */
package com.zalmetra.wav.frame.screen.setting.screen.system

import androidx.compose.runtime.i_2
import androidx.compose.runtime.x_2

import com.zalmetra.wav.model.seeting.system.LanguageModel
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.model.seeting.system.ThemeState
import com.zalmetra.wav.model.seeting.system.ThemeViewModel

internal class SettingSystemNormalViewRestart(
    private val route: String,
    private val title: String,
    private val backPressed: () -> Unit,
    private val themeViewModel: ThemeViewModel,
    private val darkModel: ThemeState,
    private val languageModel: LanguageModel,
    private val language: LanguageSetting,
    private val changed: Int,
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, flags: Int) {
        // flags is not read. changed passes through x_2.i with bit 0 set, so an even value such as
        // 4 becomes 5 and an odd one stays the same.
        SettingSystemNormalView(
            route,
            title,
            backPressed,
            themeViewModel,
            darkModel,
            languageModel,
            language,
            composer,
            x_2.i(changed or 1)
        )
    }
}
