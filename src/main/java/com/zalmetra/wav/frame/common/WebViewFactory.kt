/*
 * Factory that builds a WebView for the given Context. It fills its parent, enables JavaScript,
 * DOM storage, automatic image loading and zoom, attaches a client that reports page loads through
 * pageLoaded, and starts loading url.
 */
package com.zalmetra.wav.frame.common

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import kotlin.jvm.internal.Lambda

internal class WebViewFactory(
    private val url: String,
    private val pageLoaded: (WebView) -> Unit
) : Lambda<WebView>(1), Function1<Context, WebView> {

    override fun invoke(context: Context): WebView {
        return WebView(context).apply {
            // -1 is MATCH_PARENT in both directions, so the view fills its container.
            layoutParams = ViewGroup.LayoutParams(-1, -1)

            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadsImagesAutomatically = true
            settings.setSupportZoom(true)

            // The client is attached before loadUrl, so it is in place when the first load begins.
            webViewClient = PageLoadedWebViewClient(pageLoaded)
            loadUrl(this@WebViewFactory.url)
        }
    }
}
