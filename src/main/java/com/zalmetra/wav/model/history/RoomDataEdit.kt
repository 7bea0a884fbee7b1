/*
 * Keeps the room fields as mutable, nullable properties, so each can be set or cleared on its own.
 */
package com.zalmetra.wav.model.history

data class RoomDataEdit(
    var roomName: String?,
    var roomLength: Float?,
    var roomWidth: Float?,
    var roomHeight: Float?,
    var materialArea: Float?,
    var roomAddress: String?,
    var roomRemark: String?,
) {
    /**
     * Fills only the sizes and area, so RoomDataEdit(5f, 4f, 3f, 20f) leaves name, address and
     * remark null.
     */
    constructor(
        roomLength: Float?,
        roomWidth: Float?,
        roomHeight: Float?,
        materialArea: Float?
    ) : this(null, roomLength, roomWidth, roomHeight, materialArea, null, null)
}
