package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Replaces only the room name in the edit state; copy leaves the other fields as they were.
 */
internal class RoomNameChangeHandler(
    private val roomDataEditState: MutableState<RoomDataEditUiState>,
) : Lambda<Unit>(1), Function1<String, Unit> {
    /**
     * Receives the field's full new text and stores it as typed, even when it is over the limit,
     * so the label and error flag can react to it.
     */
    override fun invoke(p1: String) {
        val stateObj = roomDataEditState
        // A new state object is assigned instead of mutating the old one, so readers of the
        // MutableState see the change.
        stateObj.value = currentRoomData(stateObj).copy(roomName = p1)
    }
}
