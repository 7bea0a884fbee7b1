package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.material3.Text
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.zalmetra.wav.model.history.RoomDataEditScreen
import kotlin.jvm.internal.Lambda

/**
 * Label content for the width field (RoomWidthField). The text comes from validationMessage, built
 * from the length limit, a label key and the current width text.
 */
internal class RoomWidthLabel(
    private val fontSp: Long,
    private val roomDataEditState: MutableState<RoomDataEditUiState>,
    private val numberLength: Int,
    private val current: Context
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * Unlike the name label, the choice of text is left to validationMessage, which gets the
     * limit, the label key, the Context and the current width text.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Same skip rule as the fields, applied to this two-argument composable.
        if ((changed and 11) == 2 && composer.skipping) {
            // While skipped, the previously drawn label text stays on screen until the group
            // recomposes.
            composer.skipToGroupEnd()
        } else {
            // The label is recomputed from the current width on every composition, so the message
            // follows each edit.
            Text(
                validationMessage(
                    numberLength,
                    RoomDataEditScreen.roomWidth.labelKey,
                    current,
                    currentRoomData(roomDataEditState).width
                ),
                null, 0L, fontSp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3072, 0, 131062
            )
        }
    }
}
