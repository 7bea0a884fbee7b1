package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Writes the height field's edited text (RoomHeightField) into the edit state and leaves every other
 * field unchanged.
 */
internal class RoomHeightChangeHandler(
    private val roomDataEditState: MutableState<RoomDataEditUiState>,
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(newHeight: String) {
        // Assigning a new copy is what notifies readers of the state.
        roomDataEditState.value =
            currentRoomData(roomDataEditState).copy(
                height = newHeight
            )
    }
}
