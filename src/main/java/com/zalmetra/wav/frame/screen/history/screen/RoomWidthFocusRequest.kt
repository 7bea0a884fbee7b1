package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Lambda

/**
 * Keyboard "next" action that moves focus to the room width field.
 */
internal class RoomWidthFocusRequest(
    private val focusRequesterRoomWidth: FocusRequester,
) : Lambda<Unit>(1), Function1<KeyboardActionScope, Unit> {
    /**
     * The requester must already be attached to a composed field with Modifier.focusRequester, or
     * there is no target for the focus request.
     */
    override fun invoke(p1: KeyboardActionScope) {
        // The scope argument is ignored.
        focusRequesterRoomWidth.requestFocus()
    }
}
