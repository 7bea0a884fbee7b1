/*
 * Offers button helpers: two overloads that only forward to AlertButtonText, and a TextButton
 * wrapper that runs onClick and draws the given content.
 */
package com.zalmetra.wav.frame.common

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.zalmetra.wav.model.seeting.system.LanguageSetting

/**
 * 通用按钮文字（与 AlertButtonText 相同）
 */
@JvmName("CommonButtonText")
fun CommonButton(text: String, language: LanguageSetting, composer: Composer?, changed: Int) {
    AlertButtonText(text, language, composer, changed)
}

/**
 * 通用按钮文字（与 AlertButtonText 相同）
 */
@Composable
fun CommonButton(text: String, language: LanguageSetting) {
    AlertButtonText(text, language, currentComposer, 0)
}

/**
 * 通用按钮：点击执行 onClick，内容为 text
 */
@Composable
fun CommonButton(onClick: () -> Unit, text: @Composable () -> Unit) {
    TextButton(onClick = onClick) {
        text()
    }
}
