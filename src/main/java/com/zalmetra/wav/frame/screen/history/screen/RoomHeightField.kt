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
 * Row content for the room height text field (labelled height, Next moves to the remark). It follows
 * the same pattern as the length and width rows, with the same Number keyboard and Next action.
 */
internal class RoomHeightField(
    private val focusRequesterRoomRemark: FocusRequester,
    private val modifier: Modifier,
    private val focusRequesterRoomHeight: FocusRequester,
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
        // reused.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The height text comes only from the edit state (it showed the remark, one field early).
            val value = currentRoomData(roomDataEditState).height
            val keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            )
            // Remembered actions, recreated only when their captured value changes
            composer.startReplaceableGroup(1157296644)
            // The cached Next action is rebuilt only when the target requester instance changes.
            val focusRequesterChanged = composer.changed(focusRequesterRoomRemark)
            var onNext = composer.rememberedValue()
            // Composer.Empty marks the first composition, when nothing is cached yet.
            if (focusRequesterChanged || onNext == Composer.Empty) {
                onNext = RemarkFocusRequest(focusRequesterRoomRemark)
                composer.updateRememberedValue(onNext)
            }
            composer.endReplaceableGroup()
            val keyboardActions = KeyboardActions(
                onNext = onNext as (KeyboardActionScope) -> Unit
            )
            // This attaches a requester to the field itself, which is separate from the Next
            // action's target.
            val fieldModifier = modifier.focusRequester(focusRequesterRoomHeight)
            composer.startReplaceableGroup(1157296644)
            // The handler is rebuilt only when the state object is replaced.
            val stateChanged = composer.changed(roomDataEditState)
            var onValueChange = composer.rememberedValue()
            if (stateChanged || onValueChange == Composer.Empty) {
                onValueChange = RoomHeightChangeHandler(roomDataEditState)
                composer.updateRememberedValue(onValueChange)
            }
            composer.endReplaceableGroup()
            // The error is shown exactly when the height fails the same length check used for the
            // other numeric fields.
            OutlinedTextField(
                value,
                onValueChange as (String) -> Unit,
                fieldModifier,
                false,
                false,
                contentsTextStyle,
                composableLambda(composer, 1394965957, true, RoomHeightLabel(fontSp, roomDataEditState, numberLength, current)),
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
