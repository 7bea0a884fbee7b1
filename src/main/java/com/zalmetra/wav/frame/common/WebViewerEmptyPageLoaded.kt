/*
 * Page-loaded callback that does nothing, used where a caller needs no notice when a page finishes
 * loading.
 */
package com.zalmetra.wav.frame.common

import android.webkit.WebView
import kotlin.jvm.internal.Lambda

internal object WebViewerEmptyPageLoaded : Lambda<Unit>(1), Function1<WebView, Unit> {
    override fun invoke(p1: WebView) {
        // Empty implementation
    }
}
