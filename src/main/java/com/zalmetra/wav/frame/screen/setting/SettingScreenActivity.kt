/*
 * Shows one settings page, chosen by the launching intent, inside a Compose theme driven by
 * injected theme state. onCreate reads the "route" and "title" extras, falling back to the app
 * name string for each. It observes the theme and language LiveData and hands their current
 * values, plus a back-press callback, to either ContactUsScreen or SettingNormalView. A new
 * emission on either LiveData recomposes the content with the new values.
 */
package com.zalmetra.wav.frame.screen.setting

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.livedata.observeAsState
import com.zalmetra.wav.R
import com.zalmetra.wav.frame.screen.setting.screen.ContactUsScreen
import com.zalmetra.wav.frame.screen.setting.screen.SettingNormalView
import com.zalmetra.wav.frame.screen.setting.ui.theme.AppTheme
import routes.SettingRoute
import com.zalmetra.wav.model.seeting.system.LanguageModel
import com.zalmetra.wav.model.seeting.system.ThemeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComponentActivity::class)
class SettingScreenActivity : Hilt_SettingScreenActivity() {
    @Inject
    lateinit var themeViewModel: ThemeViewModel
    @Inject
    lateinit var languageModel: LanguageModel

    /**
     * The injected fields are read inside setContent, so Hilt must fill them first; it does so
     * during super.onCreate, which is why that call stays at the top.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // observeAsState needs an initial value because the LiveData may not have emitted yet;
            // initialState supplies one from the activity, so darkMode can be read on the first
            // frame.
            val modelState =
                themeViewModel.themeState.observeAsState(initial = themeViewModel.initialState(this@SettingScreenActivity))
            AppTheme(
                darkTheme = modelState.value.darkMode
            ) {
                // A missing "route" extra falls back to the app name string, which then goes to
                // SettingNormalView unless it equals the ContactUs route.
                val route =
                    (intent.getStringExtra("route") ?: getString(R.string.app_name))
                val title =
                    (intent.getStringExtra("title") ?: getString(R.string.app_name))
                val modelLanguageState = languageModel.languageState.observeAsState(
                    initial = languageModel.initialState(this@SettingScreenActivity.applicationContext)
                )

                // Only an exact match on the ContactUs route string shows ContactUsScreen, and
                // every other value goes to SettingNormalView.
                if (route == SettingRoute.ContactUs.route) {
                    ContactUsScreen(
                        title = title,
                        onClickBack = {
                            this@SettingScreenActivity.onBackPressed()
                        },
                        languageSetting = modelLanguageState.value,
                        isDarkMode = modelState.value.darkMode,
                    )
                } else {
                    SettingNormalView(
                        route = route,
                        title = title,
                        backPressed = { this.onBackPressed() },
                        language = modelLanguageState.value,
                        isDarkMode = modelState.value.darkMode
                    )
                }

            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

}
