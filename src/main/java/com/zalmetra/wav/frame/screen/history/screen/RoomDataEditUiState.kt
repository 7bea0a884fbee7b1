package com.zalmetra.wav.frame.screen.history.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.zalmetra.wav.R
import com.zalmetra.wav.model.history.RoomDataEdit

/**
 * The edit dialog's fields as typed: every value is text, numbers are parsed only on save.
 */
data class RoomDataEditUiState(
    val roomName: String = "",
    val roomLength: String = "",
    val width: String = "",
    val height: String = "",
    val materialArea: String = "",
    val roomAddress: String = "",
    val roomRemark: String = "",
) {
    /**
     * Arguments follow the constructor order, so the stored width and height fill the width and
     * height fields. Numbers become text through toString, and that text's length is what
     * numberLength limits.
     */
    companion object {
        /** Starts the dialog from the card's stored room data; a missing value is an empty field. */
        fun from(roomData: RoomDataEdit) = RoomDataEditUiState(
            roomData.roomName.orEmpty(),
            roomData.roomLength?.toString().orEmpty(),
            roomData.roomWidth?.toString().orEmpty(),
            roomData.roomHeight?.toString().orEmpty(),
            roomData.materialArea?.toString().orEmpty(),
            roomData.roomAddress.orEmpty(),
            roomData.roomRemark.orEmpty(),
        )
    }
}

/**
 * Throws ClassCastException when the state holds anything but a RoomDataEditUiState. An empty
 * field has 0 characters and always passes isValidLength.
 */
internal fun currentRoomData(roomDataEditState: MutableState<*>): RoomDataEditUiState =
    roomDataEditState.value as RoomDataEditUiState

/** A number field is valid while its text is at most numberLength characters long. */
internal fun isValidLength(numberLength: Int, value: String): Boolean = value.length <= numberLength

/** The field's label while its text is valid, else the invalid-length message. */
internal fun validationMessage(numberLength: Int, labelKey: Int, current: Context, value: String): String =
    current.getString(if (isValidLength(numberLength, value)) labelKey else R.string.invalidLengthContents)

/** Save is allowed only while every field is within its limit. */
internal fun isRoomDataValid(
    roomNameLength: Int,
    roomAddressLength: Int,
    roomRemarkLength: Int,
    numberLength: Int,
    state: RoomDataEditUiState,
): Boolean =
    state.roomName.length <= roomNameLength &&
        state.roomAddress.length <= roomAddressLength &&
        state.roomRemark.length <= roomRemarkLength &&
        listOf(state.roomLength, state.width, state.height, state.materialArea).all { isValidLength(numberLength, it) }
