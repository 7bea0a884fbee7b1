/*
 * Builds the Compose screen: dark mode follows the LiveData of ThemeViewModel and the language
 * follows that of LanguageModel, each showing the model's initialState until the LiveData holds a
 * value. The broadcast receiver writes connectivity into a state, which
 * MainPageNetworkRegistration reads along with the receiver, the theme model and the current
 * language. Recomposition carries each change into the UI.
 */
package com.zalmetra.wav.frame

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import com.zalmetra.wav.frame.screen.setting.ui.theme.AppTheme
import com.zalmetra.wav.model.seeting.system.LanguageModel
import com.zalmetra.wav.model.seeting.system.ThemeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 启动页：主题与语言由 Hilt 注入，网络状态由广播接收器更新（MainPage 负责注册与注销）
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var themeViewModel: ThemeViewModel
    @Inject
    lateinit var languageModel: LanguageModel

    /**
     * Starts false and is set only in onReceive, so until the first broadcast arrives the UI sees
     * no network.
     */
    private val networkState = mutableStateOf(false)

    private val networkReceiver = object : BroadcastReceiver() {
        @Suppress("DEPRECATION")
        override fun onReceive(context: Context, intent: Intent?) {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when no network is active; comparing with true turns that
            // into false.
            networkState.value = manager.activeNetworkInfo?.isConnected == true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt_MainActivity injects themeViewModel and languageModel during this call, so both are
        // set before setContent reads them.
        super.onCreate(savedInstanceState)
        setContent {
            val modelState = themeViewModel.themeState.observeAsState(initial = themeViewModel.initialState(this))
            val language = languageModel.languageState.observeAsState(
                initial = languageModel.initialState(applicationContext)
            )
            AppTheme(darkTheme = modelState.value.darkMode) {
                // A new configuration on each language choice makes the resource texts below re-read.
                val configuration = remember(language.value) { Configuration(resources.configuration) }
                CompositionLocalProvider(LocalConfiguration provides configuration) {
                    MainPageNetworkRegistration(networkReceiver, themeViewModel, language.value, networkState)
                }
            }
        }
    }
}
