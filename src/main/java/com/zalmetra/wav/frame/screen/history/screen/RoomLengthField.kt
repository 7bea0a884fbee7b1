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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import kotlin.jvm.internal.Lambda

/**
 * Row content for the room length text field in a lazy list (Next moves to the width). It is built on each recomposition from the
 * current edit state and shows an error when the length fails the length check.
 */
internal class RoomLengthField(
    private val focusRequesterRoomWidth: FocusRequester,
    private val modifier: Modifier,
    private val focusRequesterRoomLength: FocusRequester,
    private val roomDataEditState: MutableState<RoomDataEditUiState>,
    private val contentsTextStyle: TextStyle,
    private val numberLength: Int,
    private val fontSp: Long,
    private val current: Context
) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // When the runtime reports unchanged parameters and allows skipping, the whole group is
        // reused. Without this check the field would rebuild on every pass.
        if ((changed and 81) == 16 && composer.skipping) {
            // Skips the whole field, so the label and the error flag stay as last drawn.
            composer.skipToGroupEnd()
        } else {
            // The field shows the length held in the shared edit state (it showed the width, one
            // field early). Edits go back to that state through the change handler, so the state
            // stays the only copy of the text.
            val value = currentRoomData(roomDataEditState).roomLength
            // Number only chooses the keyboard. The text is not filtered, and only its length is
            // checked.
            val keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            )
            // Remembered actions, recreated only when their captured value changes
            composer.startReplaceableGroup(1157296644)
            // If the focus requester instance changes, the cached action would still point at the
            // old one. In that case a new action is created.
            val focusRequesterChanged = composer.changed(focusRequesterRoomWidth)
            // Read inside the same group as the changed check, so the cached value sits in this
            // group's slot.
            var onNext = composer.rememberedValue()
            // Composer.Empty means nothing has been cached yet, which is true on the first
            // composition.
            if (focusRequesterChanged || onNext == Composer.Empty) {
                // Next moves focus to the width field.
                onNext = RoomWidthFocusRequest(focusRequesterRoomWidth)
                composer.updateRememberedValue(onNext)
            }
            composer.endReplaceableGroup()
            // A new KeyboardActions is made on every pass; only the callback inside it is cached.
            val keyboardActions = KeyboardActions(
                onNext = onNext as (KeyboardActionScope) -> Unit
            )
            // The focus requester attached to this field is a separate parameter from the one the
            // Next action moves focus to.
            val fieldModifier = modifier.focusRequester(focusRequesterRoomLength)
            // A second group with the same key keeps the change handler's cache apart from the one
            // for onNext.
            composer.startReplaceableGroup(1157296644)
            // The change handler captures the state object, so it is only rebuilt when that object
            // is replaced.
            val stateChanged = composer.changed(roomDataEditState)
            var onValueChange = composer.rememberedValue()
            if (stateChanged || onValueChange == Composer.Empty) {
                // Built on the first composition, then reused until a different state object is
                // passed.
                onValueChange = RoomLengthChangeHandler(roomDataEditState)
                composer.updateRememberedValue(onValueChange)
            }
            composer.endReplaceableGroup()
            // The error flag is the negation of the length check, so the field shows an error
            // exactly when the value fails it.
            OutlinedTextField(
                value,
                onValueChange as (String) -> Unit,
                fieldModifier,
                false,
                false,
                contentsTextStyle,
                composableLambda(composer, -663640313, true, RoomLengthLabel(fontSp, roomDataEditState, numberLength, current)),
                null, null, null, null, null, null,
                !isValidLength(numberLength, value),
                null,
                keyboardOptions,
                keyboardActions,
                false, 0, 0, null, null, null,
                composer, 1769472, 196608, 0, 8282008
            )
        }
    }
}
