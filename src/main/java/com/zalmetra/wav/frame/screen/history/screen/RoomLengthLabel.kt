/*
 * Draws the label of the room length field. Its text comes from validationMessage, which gets
 * numberLength as the limit, the roomLength label key, the Context and the roomLength currently
 * held in the edit state. Because that value is read from roomDataEditState on every run, the
 * label follows each keystroke that RoomLengthChangeHandler writes.
 */
package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.material3.Text
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.A
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.O
import androidx.compose.runtime.MutableState
import com.zalmetra.wav.model.history.RoomDataEditScreen
import kotlin.jvm.internal.Lambda

internal class RoomLengthLabel(
    private val fontSp: Long,
    private val roomDataEditState: MutableState<RoomDataEditUiState>,
    private val numberLength: Int,
    private val current: Context,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // When the masked flag equals 2 and A() is true, O() is called instead of drawing the
        // label.
        if (p2 and 0xB != 2 || !(p1 as ComposerImpl).A()) {
            Text(
                validationMessage(
                    numberLength,
                    RoomDataEditScreen.roomLength.labelKey,
                    current,
                    currentRoomData(roomDataEditState).roomLength,
                ),
                null, 0L, fontSp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 3072, 0,
                131062,
            )
        } else {
            (p1 as ComposerImpl).O()

            return
        }
    }
}
