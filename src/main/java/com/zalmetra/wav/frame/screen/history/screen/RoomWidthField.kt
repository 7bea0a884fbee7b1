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
 * Row content for the room width text field (labelled width, Next moves to the height). It uses the
 * same structure as the length row, but reads and writes the width value.
 */
internal class RoomWidthField(
    private val focusRequesterRoomHeight: FocusRequester,
    private val modifier: Modifier,
    private val focusRequesterRoomWidth: FocusRequester,
    private val roomDataEditState: MutableState<RoomDataEditUiState>,
    private val contentsTextStyle: TextStyle,
    private val numberLength: Int,
    private val fontSp: Long,
    private val current: Context
) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
    /**
     * The suppression covers the casts of the remembered callbacks back to their function types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // When the runtime reports unchanged parameters and allows skipping, the whole group is
        // reused.
        if ((changed and 81) == 16 && composer.skipping) {
            // Skipping leaves the previously drawn field and both of its remembered callbacks in
            // place.
            composer.skipToGroupEnd()
        } else {
            // The text comes only from the edit state, and the change handler below writes it
            // back (the width: it showed the height, one field early).
            val value = currentRoomData(roomDataEditState).width
            // The Number keyboard type only chooses which keyboard is offered. It does not filter
            // input, so the value can still hold non-numeric text.
            val keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            )
            // Remembered actions, recreated only when their captured value changes
            composer.startReplaceableGroup(1157296644)
            // The cached Next action is rebuilt only when the target requester instance changes.
            val focusRequesterChanged = composer.changed(focusRequesterRoomHeight)
            var onNext = composer.rememberedValue()
            // Composer.Empty marks the first composition, when nothing is cached yet.
            if (focusRequesterChanged || onNext == Composer.Empty) {
                // The Next action is built around focusRequesterRoomHeight, so pressing Next here
                // calls that requester, not the width one.
                onNext = RoomHeightFocusRequest(focusRequesterRoomHeight)
                composer.updateRememberedValue(onNext)
            }
            // Each group must be closed before the next one opens. The two remember blocks are
            // consecutive siblings.
            composer.endReplaceableGroup()
            val keyboardActions = KeyboardActions(
                onNext = onNext as (KeyboardActionScope) -> Unit
            )
            // This attaches a requester to the field itself, which is separate from the Next
            // action's target.
            val fieldModifier = modifier.focusRequester(focusRequesterRoomWidth)
            composer.startReplaceableGroup(1157296644)
            // The handler captures the state object, so it is only rebuilt when that object is
            // replaced.
            val stateChanged = composer.changed(roomDataEditState)
            var onValueChange = composer.rememberedValue()
            if (stateChanged || onValueChange == Composer.Empty) {
                // The handler captures the holder, not its current value, so each edit copies the
                // latest room data.
                onValueChange = RoomWidthChangeHandler(roomDataEditState)
                composer.updateRememberedValue(onValueChange)
            }
            composer.endReplaceableGroup()
            // The error is shown exactly when the width fails the length check.
            OutlinedTextField(
                value,
                onValueChange as (String) -> Unit,
                fieldModifier,
                false,
                false,
                contentsTextStyle,
                composableLambda(composer, -1781820826, true, RoomWidthLabel(fontSp, roomDataEditState, numberLength, current)),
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
