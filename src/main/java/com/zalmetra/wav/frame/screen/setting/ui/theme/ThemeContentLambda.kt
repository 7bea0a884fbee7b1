/*
 * Stores the arguments of one AppTheme call and replays that call through the raw (Composer, Int)
 * function shape.
 */
package com.zalmetra.wav.frame.screen.setting.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * 重组时以相同参数再次调用 AppTheme
 */
internal class ThemeContentLambda(
    private val darkTheme: Boolean,
    private val dynamicColor: Boolean,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int,
    private val defaults: Int
) : ((Composer, Int) -> Unit) {
    /**
     * The incoming flags argument is ignored; the stored changed value, with its lowest bit forced
     * on, goes through updateChangedFlags instead.
     */
    override fun invoke(composer: Composer, flags: Int) {
        val theme: @Composable () -> Unit = { AppTheme(darkTheme, dynamicColor, content as @Composable () -> Unit) }
        (theme as (Composer, Int) -> Unit)(composer, updateChangedFlags(changed or 1))
    }
}
