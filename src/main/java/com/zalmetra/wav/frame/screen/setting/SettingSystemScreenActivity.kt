/*
 * Shows the system settings page inside a Compose theme driven by injected theme state, and always
 * goes to one destination. onCreate observes the theme and language LiveData and reads the "route"
 * and "title" extras, with the app name string as the fallback for each. It then passes all of
 * these to SettingSystemNormalView. That view gets the two models themselves as well as their
 * current values, along with the current composer and a changed value of 0.
 */
package com.zalmetra.wav.frame.screen.setting

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState
import com.zalmetra.wav.R
import com.zalmetra.wav.frame.screen.setting.screen.system.SettingSystemNormalView
import com.zalmetra.wav.frame.screen.setting.ui.theme.AppTheme
import com.zalmetra.wav.model.seeting.system.LanguageModel
import com.zalmetra.wav.model.seeting.system.ThemeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComponentActivity::class)
class SettingSystemScreenActivity : Hilt_SettingSystemScreenActivity() {
    @Inject
    lateinit var themeViewModel: ThemeViewModel
    @Inject
    lateinit var languageModel: LanguageModel

    /**
     * super.onCreate stays first because Hilt fills the lateinit models there, and setContent
     * reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {

            // The initial value covers the time before the theme LiveData emits; each later
            // emission recomposes the content with the new darkMode.
            val modelState =
                themeViewModel.themeState.observeAsState(initial = themeViewModel.initialState(this@SettingSystemScreenActivity))
            AppTheme(
                darkTheme = modelState.value.darkMode
            ) {
                // The initial language state is built from the application context rather than the
                // activity.
                val modelLanguageState = languageModel.languageState.observeAsState(
                    initial = languageModel.initialState(this@SettingSystemScreenActivity.applicationContext)
                )

                val route =
                    (intent.getStringExtra("route") ?: getString(R.string.app_name))


                val title =
                    (intent.getStringExtra("title") ?: getString(R.string.app_name))

                SettingSystemNormalView(
                    route = route,
                    title = title,
                    backPressed = { this.onBackPressed() },
                    themeViewModel = themeViewModel,
                    darkModel = modelState.value,
                    languageModel = languageModel,
                    language = modelLanguageState.value,
                    composer = currentComposer,
                    changed = 0
                )

            }
        }
    }

}
