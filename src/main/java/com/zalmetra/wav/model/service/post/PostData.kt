/*
 * Wraps an arbitrary payload with a client id, a timestamp and an optional message.
 */
package com.zalmetra.wav.model.service.post

data class PostData(
    val data: Any,           // 动态类型
    val clientId: String,
    val timestamp: Long,
    val msg: String?= ""
)
