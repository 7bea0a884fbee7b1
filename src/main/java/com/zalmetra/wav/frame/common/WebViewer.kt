/*
 * Hosts an Android WebView inside Compose for a given url. The public entry works out the defaults
 * mask, then hands the url and callback to AndroidView. The pageLoaded callback goes both to the
 * view factory and to AndroidView's update block.
 */
package com.zalmetra.wav.frame.common

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * 网页视图：首次组合时创建 WebView 并加载 url；页面加载完成和每次更新时调用 pageLoaded
 * （defaults 的第 2、3 位表示 modifier、pageLoaded 取默认值）
 */
fun WebViewer(
    url: String,
    modifier: Modifier = Modifier,
    pageLoaded: (WebView) -> Unit = WebViewerEmptyPageLoaded,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val c = composer!!.startRestartGroup(-1318240950)
    val m = if (defaults and 2 != 0) Modifier else modifier
    // Bit value 4 replaces pageLoaded with WebViewerEmptyPageLoaded. Bit value 2 replaces modifier
    // with the empty Modifier.
    val loaded = if (defaults and 4 != 0) WebViewerEmptyPageLoaded else pageLoaded
    val body: @Composable (String, Modifier, (WebView) -> Unit) -> Unit = ::WebViewerBody
    @Suppress("UNCHECKED_CAST")
    (body as (String, Modifier, (WebView) -> Unit, Composer, Int) -> Unit)(url, m, loaded, c, 0)
    c.endRestartGroup()?.updateScope(WebViewerContent(url, modifier, pageLoaded, changed, defaults))
}

@Composable
private fun WebViewerBody(url: String, modifier: Modifier, pageLoaded: (WebView) -> Unit) {
    AndroidView(factory = WebViewFactory(url, pageLoaded), modifier = modifier, update = pageLoaded)
}

/**
 * 页面加载完成时调用 pageLoaded
 */
internal class PageLoadedWebViewClient(private val pageLoaded: (WebView) -> Unit) : WebViewClient() {
    /**
     * super runs first, so WebViewClient's own handling finishes before pageLoaded sees the view.
     */
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        pageLoaded(view)
    }
}
