package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.material3.Text
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.zalmetra.wav.model.history.RoomDataEditScreen
import kotlin.jvm.internal.Lambda

/**
 * Label content for the height field (RoomHeightField). It is built by validationMessage from the length
 * limit, a label key and the current height text.
 */
internal class RoomHeightLabel(
    private val fontSp: Long,
    private val roomDataEditState: MutableState<RoomDataEditUiState>,
    private val numberLength: Int,
    private val current: Context
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition when the runtime reports nothing has changed.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Recomputed from the current height on every composition.
            Text(
                validationMessage(
                    numberLength,
                    RoomDataEditScreen.roomHeight.labelKey,
                    current,
                    currentRoomData(roomDataEditState).height
                ),
                null, 0L, fontSp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3072, 0, 131062
            )
        }
    }
}
