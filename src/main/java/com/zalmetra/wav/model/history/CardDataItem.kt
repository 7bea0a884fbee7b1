package com.zalmetra.wav.model.history

/**
 * 主页卡片数据
 * @param primaryKey 主键值
 * @param dataOfFunType 功能类型
 * @property createdTime 主页记录的创建时间
 * @property analyzed  true 表示已经分析
 */
data class CardDataItem(
    /**
     * 主键，对象标识
     */
    val primaryKey: String,
    /**
     * 噪声峰值率
     */
    var noisePeakRate: String?,
    /**
     * 混响时长
     */
    var reverberation: String?,
    /**
     * 吸声系数
     */
    var soundAbsorptionCoefficient: String?,
    /**
     * 主页记录的创建时间
     */
    val createdTime: Long,
    /**
     * true 表示已经分析
     */
    var analyzed: Boolean = false,
    /**
     * true 表示已经取消
     */
    var canceled: Boolean = false,
    /**
     * true 表示已经接收
     */
    var received: Boolean = false,
    /**
     * 房间数据
     */
    var roomData: RoomDataEdit,
    /**
     * 上次所在的页码
     */
    var pageIndexLast: Int = -1,
    /**
     * 是否默认
     */
    var isDefault: Boolean = false,

    /**
     * 是否超时
     */
    var isExceedTime: Boolean = false,

    /**
     * 是否选中
     */
    var isSelected: Boolean = false,
    /**
     * 功能类型
     */
    var dataOfFunType: Int
) {
    /**
     * 吸声系数卡片
     * @param primaryKey String
     * @param dataOfFunType Int
     * @constructor
     */
    constructor(primaryKey: String, soundAbsorptionCoefficient: String?, createdTime: Long = System.currentTimeMillis(), analyzed: Boolean = false, dataOfFunType: Int) : this(
        primaryKey, null, null, soundAbsorptionCoefficient,
        createdTime, analyzed, false, false,
        RoomDataEdit(null, null, null, null, null, null, null), -1, false, false, false, dataOfFunType
    )

    /**
     * 带房间数据的吸声系数卡片
     * @param primaryKey String
     * @param dataOfFunType Int
     * @param roomData RoomDataEdit
     * @constructor
     */
    constructor(primaryKey: String, soundAbsorptionCoefficient: String?, createdTime: Long = System.currentTimeMillis(), analyzed: Boolean = false, dataOfFunType: Int, roomData: RoomDataEdit) : this(
        primaryKey, null, null, soundAbsorptionCoefficient,
        createdTime, analyzed, false, false,
        roomData, -1, false, false, false, dataOfFunType
    )

    /**
     * 混响时长
     * @param primaryKey String
     * @param noisePeakRate: 噪声峰值率
     * @param reverberation: 混响时长
     * @param analyzed Boolean
     * @param dataOfFunType Int
     * @constructor
     */
    constructor(primaryKey: String, noisePeakRate: String?, reverberation: String?, createdTime: Long = System.currentTimeMillis(), analyzed: Boolean = false, dataOfFunType: Int) : this(
        primaryKey,
        noisePeakRate,
        reverberation,
        null,
        createdTime,
        analyzed,
        false,
        false,
        RoomDataEdit(null, null, null, null, null, null, null),
        -1,
        false,
        false,
        false,
        dataOfFunType
    )
}
