/*
 * Next action of the width field: it moves focus to the field holding the height focus requester,
 * which RoomHeightField attaches to itself.
 */
package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Lambda

internal class RoomHeightFocusRequest(
    private val focusRequesterRoomHeight: FocusRequester
) : Lambda<Unit>(1), (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusRequesterRoomHeight.requestFocus()
    }
}
