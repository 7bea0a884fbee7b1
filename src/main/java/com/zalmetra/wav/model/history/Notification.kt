package com.zalmetra.wav.model.history

// 通知
data class Notification(
    val id: String,
    val contents: String,
    val sendAt: String,
    val sendType: String,
    val status: Boolean,
    val timestamp: Long,
)
