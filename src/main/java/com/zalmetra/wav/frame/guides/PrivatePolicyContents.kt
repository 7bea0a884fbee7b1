/*
 * Shows the privacy policy web page at full size. Through the WebViewer callback, it switches the
 * page's text to the app language.
 */
package com.zalmetra.wav.frame.guides

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.zalmetra.wav.WavConstant
import com.zalmetra.wav.frame.common.WebViewer
import com.zalmetra.wav.model.seeting.system.LanguageSetting

/** 隐私政策页面的地址（服务器上的网页，含 showChinese()/showEnglish() 脚本） */
val PRIVACY_POLICY_URL: String get() = WavConstant.WebUrl + "privacy"

/**
 * 隐私政策网页，加载后按语言切换显示（default 的第 2 位表示 modifier 取默认值）
 */
fun PrivatePolicyContents(language: LanguageSetting, modifier: Modifier, composer: Composer?, changed: Int, default: Int) {
    val c = composer!!.startRestartGroup(1707512790)
    val body: @Composable (LanguageSetting, Modifier) -> Unit = ::PrivatePolicyContentsBody
    // Bit value 2 in default swaps the caller's modifier for Modifier, which drops any weight the
    // caller passed. PrivatePolicy passes 0, so its weight is kept.
    @Suppress("UNCHECKED_CAST")
    (body as (LanguageSetting, Modifier, Composer, Int) -> Unit)(language, if (default and 2 != 0) Modifier else modifier, c, 0)
    c.endRestartGroup()?.updateScope(PrivatePolicyContentsRestart(language, modifier, changed, default))
}

@Composable
private fun PrivatePolicyContentsBody(language: LanguageSetting, modifier: Modifier) {
    // fillMaxSize is added to whichever modifier was chosen. The language update runs against the
    // loaded page.
    WebViewer(PRIVACY_POLICY_URL, modifier.fillMaxSize(), PrivatePolicyContentsLanguageUpdate(language), androidx.compose.runtime.currentComposer, 0, 0)
}
