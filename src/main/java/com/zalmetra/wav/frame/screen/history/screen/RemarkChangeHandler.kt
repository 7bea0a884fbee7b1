package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Writes the edited remark (the last field) into the edit state and leaves every other field unchanged.
 */
internal class RemarkChangeHandler(
    private val roomDataEditState: MutableState<RoomDataEditUiState>
) : Lambda<Unit>(1), (String) -> Unit {

    override fun invoke(newNote: String) {
        // A new copy is assigned so that readers of the state recompose.
        roomDataEditState.value =
            currentRoomData(roomDataEditState).copy(
                roomRemark = newNote
            )
    }
}
