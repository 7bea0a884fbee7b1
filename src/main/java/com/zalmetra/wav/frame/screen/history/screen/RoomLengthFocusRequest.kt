package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Lambda

/**
 * Keyboard "next" action for the room name field. It moves focus to the room length field.
 */
internal class RoomLengthFocusRequest(
    private val focusRequesterRoomLength: FocusRequester,
) : Lambda<Unit>(1), Function1<KeyboardActionScope, Unit> {
    /**
     * The target is the same requester that RoomLengthField attaches to its own modifier.
     */
    override fun invoke(p1: KeyboardActionScope) {
        // The scope argument is ignored; only the requester is used.
        focusRequesterRoomLength.requestFocus()
    }
}
