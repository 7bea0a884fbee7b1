package com.zalmetra.wav.tools

import android.content.Context
import android.content.SharedPreferences
import com.zalmetra.wav.WavConstant
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The app's one OkHttp client, its HTTP API and its shared preferences.
 */
object HttpClientHolder {
    /**
     * One client, so its connection pool and threads are shared. apiClient and Provider use this
     * same instance.
     */
    @JvmField
    val client: OkHttpClient? = OkHttpClient()

    /**
     * Built on the shared client and the same base address as the other calls.
     */
    val apiClient: ApiClient? = ApiClient(client!!, WavConstant.WebUrl)

    fun getClient(): OkHttpClient? = client

    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences("wav", Context.MODE_PRIVATE)
}

/**
 * The app's HTTP API; calls block, so they run off the main thread.
 */
class ApiClient(private val client: OkHttpClient, private val baseUrl: String) {
    /**
     * The value stored under key on the server, or null when the server has none.
     */
    fun fetchValue(key: String): String? {
        val url = baseUrl.toHttpUrl().newBuilder().addPathSegment("config").addQueryParameter("key", key).build()
        // A status outside 2xx gives null, the same as a missing value. Network errors throw
        // IOException.
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            return if (response.isSuccessful) response.body?.string() else null
        }
    }
}
