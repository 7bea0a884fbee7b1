/*
 * Draws the room name input as a lazy-list item. The text and error flag come from
 * roomDataEditState. Typing goes through RoomNameChangeHandler, which writes a copy of the state
 * back, and the keyboard Next action runs RoomLengthFocusRequest to move focus to the length
 * field. Each of these two callbacks is kept in the composer between the U(1157296644) and
 * s(false) calls and is replaced only under the condition in the existing comment. RoomNameLabel
 * supplies the label text.
 */
package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.node.ComposeUiNode
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.A
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.J
import androidx.compose.runtime.O
import androidx.compose.runtime.U
import androidx.compose.runtime.g
import androidx.compose.runtime.s
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import kotlin.jvm.internal.Lambda

internal class RoomNameField(
    private val roomNameLength: Int,
    private val focusRequesterRoomLength: FocusRequester,
    private val modifier: Modifier,
    private val focusRequesterRoomName: FocusRequester,
    private val roomDataEditState: MutableState<RoomDataEditUiState>,
    private val contentsTextStyle: TextStyle,
    private val fontSp: Long,
    private val current: Context,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer?, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyItemScope, p2: Composer?, p3: Int) {
        // Example: p3 = 16 gives 16 and 0x51 = 16, so a true A() leads to O() and nothing is
        // drawn; p3 = 17 gives 17, so the field is always drawn.
        if (p3 and 0x51 != 16 || !(p2 as ComposerImpl).A()) {
            val roomName = currentRoomData(roomDataEditState).roomName
            // The comparison is strictly greater, so with a limit of 10 a 10-character name is
            // valid and an 11-character name sets isError. RoomNameLabel switches its text at the
            // same boundary.
            val isError = currentRoomData(roomDataEditState).roomName.length > roomNameLength
            val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
            val composerImpl = p2 as ComposerImpl
            // Each cached callback is bracketed by U(1157296644) before the lookup and s(false)
            // after it. Keep that pairing when adding or reordering blocks.
            composerImpl.U(1157296644)
            val focusChanged = composerImpl.g(focusRequesterRoomLength)
            var onNext = composerImpl.J()
            val empty = Composer.Empty
            // The keyboard action is rebuilt only when g reports a change to the length requester
            // or J() returned the Composer.Empty sentinel. Otherwise the stored callback is reused.
            if (focusChanged || onNext === empty) {
                onNext = RoomLengthFocusRequest(focusRequesterRoomLength)
                composerImpl.updateRememberedValue(onNext)
            }
            composerImpl.s(false)
            val keyboardActions = KeyboardActions(onNext = onNext as Function1<KeyboardActionScope, Unit>)
            // Attaches focusRequesterRoomName so that a requestFocus on that requester lands in
            // this field.
            val fieldModifier = modifier.focusRequester(focusRequesterRoomName)
            composerImpl.U(1157296644)
            val stateChanged = composerImpl.g(roomDataEditState)
            var onValueChange = composerImpl.J()
            // The key passed to g is the MutableState object itself, not its value, so typing
            // alone does not count as a change for this check.
            if (stateChanged || onValueChange === empty) {
                onValueChange = RoomNameChangeHandler(roomDataEditState)
                composerImpl.updateRememberedValue(onValueChange)
            }
            composerImpl.s(false)
            // The value, isError and label all read the same state, so the error outline and the
            // invalid-length label appear together.
            OutlinedTextField(
                roomName,
                onValueChange as Function1<String, Unit>,
                fieldModifier,
                false,
                false,
                contentsTextStyle,
                composableLambda(composerImpl, 677610014, true, RoomNameLabel(
                        roomNameLength,
                        fontSp,
                        roomDataEditState,
                        current,
                    )),
                null, null, null, null, null, null,
                isError,
                null,
                keyboardOptions,
                keyboardActions,
                false, 0, 0, null, null, null,
                composerImpl, 1769472, 0, 0, 8282008,
            )
        } else {
            (p2 as ComposerImpl).O()

            return
        }
    }
}
