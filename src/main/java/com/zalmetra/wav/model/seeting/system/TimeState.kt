package com.zalmetra.wav.model.seeting.system

import java.util.Calendar

/**
 * 时间显示状态：日历、时区、是否手动设置、是否与时间服务器同步
 */
data class TimeState(
    val calendar: Calendar,
    val timeZoneId: String,
    val isManual: Boolean,
    val isSynced: Boolean
)
