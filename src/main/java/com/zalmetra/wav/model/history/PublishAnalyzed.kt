/*
 * Pairs a primary key with three nullable acoustic readings kept as strings; funType defaults to
 * 1.
 */
package com.zalmetra.wav.model.history

data class PublishAnalyzed(
    // 主键
    val primaryKey: String,
    // 峰值噪声
    val noisePeakRate: String?,
    // 混响时间
    val reverberation: String?,
    // 吸声系数
    val soundAbsorptionCoefficient: String?,
    // 功能类型
    val funType: Int = 1
)
