/*
 * Draws the label used on dialog buttons. The text is 17 sp when the language setting reports
 * Chinese and 16 sp otherwise. It uses the theme's primary colour, or gray when disabled. Both
 * public overloads open their own restart group and draw through the same private body.
 */
package com.zalmetra.wav.frame.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.zalmetra.wav.model.seeting.system.LanguageSetting

/**
 * 对话框按钮文字：字号随语言变化
 */
fun AlertButtonText(text: String, language: LanguageSetting, composer: Composer?, changed: Int) {
    val c = composer!!.startRestartGroup(-1262744806)
    val body: @Composable (String, LanguageSetting, Boolean) -> Unit = ::AlertButtonTextBody
    // The overload without enable always draws the label as enabled.
    @Suppress("UNCHECKED_CAST")
    (body as (String, LanguageSetting, Boolean, Composer, Int) -> Unit)(text, language, true, c, 0)
    // endRestartGroup returns a scope only when the group has to restart. The restart object then
    // calls this overload again with the same text, language and mask.
    c.endRestartGroup()?.updateScope(AlertButtonTextContent(text, language, changed))
}

/**
 * 对话框按钮文字：不可用时显示为灰色
 */
fun AlertButtonText(text: String, language: LanguageSetting, enable: Boolean, composer: Composer?, changed: Int) {
    val c = composer!!.startRestartGroup(1606547826)
    val body: @Composable (String, LanguageSetting, Boolean) -> Unit = ::AlertButtonTextBody
    @Suppress("UNCHECKED_CAST")
    (body as (String, LanguageSetting, Boolean, Composer, Int) -> Unit)(text, language, enable, c, 0)
    c.endRestartGroup()?.updateScope(AlertButtonTextEnabledContent(text, language, enable, changed))
}

@Composable
private fun AlertButtonTextBody(text: String, language: LanguageSetting, enable: Boolean) {
    Text(
        text = text,
        fontSize = if (language.isChineseLanguage()) 17.sp else 16.sp,
        color = if (enable) MaterialTheme.colorScheme.primary else Color.Gray
    )
}
