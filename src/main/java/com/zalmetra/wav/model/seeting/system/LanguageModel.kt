/*
 * LanguageModel reads the saved code from the "settings" preferences, or else the device locale's
 * language. It wraps the code in a LanguageSetting and applies it to resources at once.
 * setLanguage saves, applies and publishes a new code through languageState. Every LanguageSetting
 * flag depends only on whether code is "zh".
 */
package com.zalmetra.wav.model.seeting.system

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

typealias Language = LanguageSetting

/**
 * 界面语言：code 为 "zh" 或 "en"；refresh()/load() 把它应用到应用的资源上
 */
class LanguageSetting(private val context: Context, val code: String) {
    /**
     * Any code other than "zh", such as "en" or a device default like "fr", is false for this and
     * every flag below.
     */
    fun isChinese(): Boolean = code == CHINESE
    fun isChineseLanguage(): Boolean = isChinese()
    fun usesLargeFont(): Boolean = isChinese()
    fun isExtendedContentEnabled(): Boolean = isChinese()
    fun hasExtraContactInfo(): Boolean = isChinese()

    @Suppress("DEPRECATION")
    fun refresh() {
        val resources = context.resources
        val configuration = resources.configuration
        // Only the first locale is compared, and the configuration changes only when its language
        // differs from code.
        if (configuration.locales[0].language != code) {
            configuration.setLocale(Locale(code))
            // The deprecated updateConfiguration changes these resources in place, so strings
            // loaded afterwards use the new locale.
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

    fun load() = refresh()

    companion object {
        const val CHINESE = "zh"
        const val ENGLISH = "en"
    }
}

@Singleton
class LanguageModel @Inject constructor(@ApplicationContext private val context: Context) : ViewModel() {
    /**
     * initialState runs during construction, so the saved language is applied when the singleton
     * is created.
     */
    private val _languageState = MutableLiveData(initialState(context))
    val languageState: LiveData<LanguageSetting> = _languageState

    fun initialState(context: Context): LanguageSetting {
        val prefs = context.getSharedPreferences(ThemeViewModel.SETTINGS, Context.MODE_PRIVATE)
        // With nothing saved on an English device, the code is "en".
        return LanguageSetting(context.applicationContext, prefs.getString(LANGUAGE, null) ?: Locale.getDefault().language)
            .also { it.refresh() }
    }

    fun setLanguage(code: String) {
        context.getSharedPreferences(ThemeViewModel.SETTINGS, Context.MODE_PRIVATE).edit().putString(LANGUAGE, code).apply()
        // A new instance is set each time, and LiveData notifies observers even when the code is
        // unchanged.
        _languageState.value = LanguageSetting(context, code).also { it.refresh() }
    }

    private companion object {
        const val LANGUAGE = "language"
    }
}
