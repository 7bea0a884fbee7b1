/*
 * Recomposition lambda for WebViewer. It captures the url, modifier and page-loaded callback, and
 * calls WebViewer again with them when Compose reruns that scope.
 */
package com.zalmetra.wav.frame.common

import android.webkit.WebView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class WebViewerContent(

    private val url: String,
    private val modifier: Modifier,
    private val pageLoaded: (WebView) -> Unit,
    private val changed: Int,
    private val defaults: Int

) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {

        // Changed flags gain bit 0x1 to force the rerun, and the defaults mask is forwarded
        // unchanged.
        WebViewer(
            url = url,
            modifier = modifier,
            pageLoaded = pageLoaded,
            p1,
            updateChangedFlags(changed or 0x1),
            defaults
        )
    }
}
