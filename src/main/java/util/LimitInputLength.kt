package util

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Takes the proposed value into state, cut to maxLength characters (the cursor kept inside it).
 */
fun limitInputLength(state: MutableState<TextFieldValue>, proposedValue: TextFieldValue, maxLength: Int) {
    val text = proposedValue.text
    state.value = if (text.length <= maxLength) proposedValue else proposedValue.copy(
        text = text.take(maxLength),
        selection = TextRange(minOf(proposedValue.selection.start, maxLength), minOf(proposedValue.selection.end, maxLength)),
        composition = null
    )
}
