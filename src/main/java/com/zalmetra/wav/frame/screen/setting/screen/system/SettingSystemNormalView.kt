/*
 * Builds the theme and language settings page. SettingSystemNormalView opens a restart group and
 * runs a private body through a cast that appends (Composer, Int). That body puts a title bar and
 * a content slot into a Scaffold. SystemSettingOptions is a callable object that draws a dark-mode
 * switch and one radio row per language. Selections are passed to ThemeViewModel and
 * LanguageModel, while the checked and selected marks are read from darkModel and language.
 */
package com.zalmetra.wav.frame.screen.setting.screen.system

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalmetra.wav.R
import com.zalmetra.wav.model.seeting.system.LanguageModel
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.model.seeting.system.ThemeState
import com.zalmetra.wav.model.seeting.system.ThemeViewModel

/**
 * 主题与语言设置页：顶栏（标题与返回）下是深色模式开关和语言选择
 */
fun SettingSystemNormalView(
    route: String,
    title: String,
    backPressed: () -> Unit,
    themeViewModel: ThemeViewModel,
    darkModel: ThemeState,
    languageModel: LanguageModel,
    language: LanguageSetting,
    composer: Composer?,
    changed: Int
) {
    val c = composer!!.startRestartGroup(-1965218230)
    // The four model arguments are wrapped into one SystemSettingOptions, which the body forwards
    // to the content slot.
    val body: @Composable (String, String, () -> Unit, SystemSettingOptions) -> Unit = ::SettingSystemNormalViewBody
    @Suppress("UNCHECKED_CAST")
    (body as (String, String, () -> Unit, SystemSettingOptions, Composer, Int) -> Unit)(
        route, title, backPressed, SystemSettingOptions(themeViewModel, darkModel, languageModel, language), c, 0
    )
    // The restart object keeps the raw models rather than the wrapper, so a restart builds a fresh
    // SystemSettingOptions.
    c.endRestartGroup()?.updateScope(
        SettingSystemNormalViewRestart(route, title, backPressed, themeViewModel, darkModel, languageModel, language, changed)
    )
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun SettingSystemNormalViewBody(route: String, title: String, backPressed: () -> Unit, options: SystemSettingOptions) {
    // TopBarContent and ScaffoldContent are cast to the @Composable slot types that Scaffold
    // takes, and route goes only to the content.
    Scaffold(
        topBar = TopBarContent(title, 0, backPressed) as @Composable () -> Unit,
        content = ScaffoldContent(route, options) as @Composable (PaddingValues) -> Unit
    )
}

/**
 * 深色模式开关与语言选择；选择写入模型，所有界面随之更新
 */
internal class SystemSettingOptions(
    private val themeViewModel: ThemeViewModel,
    private val darkModel: ThemeState,
    private val languageModel: LanguageModel,
    private val language: LanguageSetting,
) : (Composer, Int) -> Unit {
    /**
     * Calling the object runs Options through the same cast, using the caller's composer and a
     * changed value of 1.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Options() }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }

    @Composable
    private fun Options() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(R.string.dark_mode), fontSize = 17.sp, modifier = Modifier.weight(1f))
            // The switch shows darkModel.darkMode and passes toggles to setDarkMode. Its state
            // changes only after the model updates darkModel.
            Switch(checked = darkModel.darkMode, onCheckedChange = { themeViewModel.setDarkMode(it) })
        }
        Text(
            stringResource(R.string.language), fontSize = 17.sp,
            modifier = Modifier.padding(start = 20.dp, top = 16.dp, bottom = 4.dp)
        )
        // The two rows are listed explicitly, so supporting another language means adding a row
        // here.
        LanguageOption(LanguageSetting.CHINESE, stringResource(R.string.language_chinese))
        LanguageOption(LanguageSetting.ENGLISH, stringResource(R.string.language_english))
    }

    @Composable
    private fun LanguageOption(code: String, label: String) {
        // A row is selected when language.code equals its code. With CHINESE active, the first row
        // is on and the second is off.
        val selected = language.code == code
        Row(
            modifier = Modifier.fillMaxWidth()
                .selectable(selected = selected, onClick = { languageModel.setLanguage(code) })
                .padding(horizontal = 20.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onClick null leaves click handling to the row's selectable, so the whole row is a
            // single tap target.
            RadioButton(selected = selected, onClick = null)
            Spacer(Modifier.padding(start = 8.dp))
            Text(label, fontSize = 16.sp)
        }
    }
}
