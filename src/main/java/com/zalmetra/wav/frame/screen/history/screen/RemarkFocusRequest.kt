/*
 * Next action of the height field, moving focus to whichever field carries the remark's focus
 * requester, so typing continues there.
 */
package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Lambda

internal class RemarkFocusRequest(
    private val focusRequesterRoomRemark: FocusRequester
) : Lambda<Unit>(1), (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusRequesterRoomRemark.requestFocus()
    }
}
