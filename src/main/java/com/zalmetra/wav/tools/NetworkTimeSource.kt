/*
 * Fetches server time as a Date, and the response is closed after parsing.
 */
package com.zalmetra.wav.tools

import com.zalmetra.wav.WavConstant
import okhttp3.Request
import java.util.Date

/**
 * 时间服务器：GET {WebUrl}time 返回毫秒时间戳
 */
object NetworkTimeSource {
    /**
     * A non-numeric body throws NumberFormatException.
     */
    suspend fun fetchTime(): Date =
        fetchNetworkTimeResponse(Request.Builder().url(WavConstant.WebUrl + "time").build()).use { response ->
            Date(response.body!!.string().trim().toLong())
        }
}
