/*
 * Switches the language of the loaded policy page. It runs showChinese() or showEnglish() through
 * a javascript: URL, chosen by language.isChinese().
 */
package com.zalmetra.wav.frame.guides

import android.webkit.WebView

import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class PrivatePolicyContentsLanguageUpdate(val language: LanguageSetting) : Function1<WebView, Unit> {

    override fun invoke(webView: WebView) {
        val url: String
        if (this.language.isChinese()) {
            url = "javascript:showChinese()"
        } else {
            url = "javascript:showEnglish()"
        }
        webView.loadUrl(url)
    }
}
