/*
 * Writes a typed room length into the edit state by replacing only roomLength on a copy of the
 * current data.
 */
package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class RoomLengthChangeHandler(
    private val roomDataEditState: MutableState<RoomDataEditUiState>,
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String) {
        val stateObj = roomDataEditState
        stateObj.value = currentRoomData(stateObj).copy(roomLength = p1)
    }
}
