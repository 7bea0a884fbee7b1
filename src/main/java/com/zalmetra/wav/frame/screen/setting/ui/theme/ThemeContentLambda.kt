package com.zalmetra.wav.frame.screen.setting.ui.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * 重组时以相同参数再次调用 TroyStudioReverbMeterTheme
 */
internal class ThemeContentLambda(
    private val darkTheme: Boolean,
    private val dynamicColor: Boolean,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int,
    private val defaults: Int
) : ((Composer, Int) -> Unit) {
    override fun invoke(composer: Composer, flags: Int) {
        // Setting bit 1 in the changed flags forces this recomposition to run rather than be
        // skipped; defaults passes through unchanged.
        TroyStudioReverbMeterTheme(darkTheme, dynamicColor, content, composer, updateChangedFlags(changed or 1), defaults)
    }
}
