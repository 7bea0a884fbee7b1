/*
 * Exposes HttpClientHolder's client, read again on each access.
 */
package com.zalmetra.wav.tools

import okhttp3.OkHttpClient

object Provider {
    val client: OkHttpClient? get() = HttpClientHolder.client
}
