/*
 * Executes the OkHttp request blocking on the IO dispatcher via Provider.client, which must be
 * non-null or `!!` throws.
 */
package com.zalmetra.wav.tools

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Request
import okhttp3.Response

internal suspend fun fetchNetworkTimeResponse(request: Request): Response {
    return withContext(Dispatchers.IO) {
        Provider.client!!.newCall(request).execute()
    }
}
