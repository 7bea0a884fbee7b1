/*
 * The dark-mode flag is read once from the "settings" preferences and mirrored in a ThemeState
 * LiveData and a Boolean StateFlow. setDarkMode writes the preference and updates both holders
 * together.
 */
package com.zalmetra.wav.model.seeting.system

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject
import javax.inject.Singleton

data class ThemeState(val darkMode: Boolean)

/**
 * 深色模式设置：保存在 "settings" 首选项中，所有界面共用同一个实例
 */
@Singleton
class ThemeViewModel @Inject constructor(@ApplicationContext context: Context) : ViewModel() {
    private val prefs = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
    private val _themeState = MutableLiveData(ThemeState(prefs.getBoolean(DARK_MODE, false)))
    /**
     * It is seeded from the LiveData value set on the line above, so the !! cannot fail.
     */
    private val _state = MutableStateFlow(_themeState.value!!.darkMode)
    val themeState: LiveData<ThemeState> = _themeState
    val state: StateFlow<Boolean> = _state

    /**
     * It reads the preference again and updates neither holder.
     */
    fun initialState(context: Context): ThemeState =
        ThemeState(context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getBoolean(DARK_MODE, false))

    fun setDarkMode(darkMode: Boolean) {
        // apply() writes asynchronously, and the holders are updated without waiting for it.
        prefs.edit().putBoolean(DARK_MODE, darkMode).apply()
        _themeState.value = ThemeState(darkMode)
        // StateFlow drops a value equal to its current one, so collectors get no repeat, unlike
        // LiveData observers.
        _state.value = darkMode
    }

    companion object {
        const val SETTINGS = "settings"
        private const val DARK_MODE = "dark_mode"
    }
}
