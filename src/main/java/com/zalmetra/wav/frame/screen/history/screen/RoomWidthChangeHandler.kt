package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Writes the width field's edited text (RoomWidthField) into the edit state. It copies the current data, so every other field
 * keeps its value.
 */
internal class RoomWidthChangeHandler(
    private val roomDataEditState: MutableState<RoomDataEditUiState>
) : Lambda<Unit>(1), (String) -> Unit {
    /**
     * The width is kept as raw text. Nothing here parses, trims or limits it, so validity is
     * judged only where the field and label check it.
     */
    override fun invoke(newWidth: String) {
        // Replacing the whole value, rather than changing it in place, is what makes the state
        // observable and lets readers recompose.
        roomDataEditState.value =
            currentRoomData(roomDataEditState).copy(
                width = newWidth
            )
    }
}
