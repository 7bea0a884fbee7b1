/*
 * Defines one object per RoomDataEdit property, with matching names, and each carries a string
 * resource id as labelKey. Because the class is sealed, a when over it can cover every field
 * without an else branch.
 */
package com.zalmetra.wav.model.history

import com.zalmetra.wav.R

sealed class RoomDataEditScreen(val labelKey: Int) {
    // 房间名称
    data object roomName : RoomDataEditScreen(R.string.name)

    // 房间长度
    data object roomLength : RoomDataEditScreen(R.string.length)

    // 房间宽度
    data object roomWidth : RoomDataEditScreen(R.string.width)

    // 房间高度
    data object roomHeight : RoomDataEditScreen(R.string.height)

    // 面积
    data object materialArea : RoomDataEditScreen(R.string.area)

    // 地址
    data object roomAddress : RoomDataEditScreen(R.string.address)

    // 备注
    data object roomRemark : RoomDataEditScreen(R.string.remark)
}
