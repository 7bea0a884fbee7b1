// Shrunk names used by the compiled-form code, mapped to the real Compose foundation text API.
package androidx.compose.foundation.text

import androidx.compose.ui.text.input.ImeAction

/**
 * Maps 0 to 7 to the ImeAction values in the order listed. Any other number, negative ones
 * included, gives Unspecified.
 */
fun KeyboardOptions.Companion.a(imeAction: Int): KeyboardOptions = KeyboardOptions(
    imeAction = when (imeAction) {
        0 -> ImeAction.None
        1 -> ImeAction.Default
        2 -> ImeAction.Go
        3 -> ImeAction.Search
        4 -> ImeAction.Send
        5 -> ImeAction.Previous
        6 -> ImeAction.Next
        7 -> ImeAction.Done
        else -> ImeAction.Unspecified
    },
)

/**
 * Only bits 0 and 2 of default are read: bit 0 drops onDone and bit 2 drops onNext, so default = 5
 * yields actions with neither.
 */
fun KeyboardActions(
    onDone: ((KeyboardActionScope) -> Unit)?,
    onNext: ((KeyboardActionScope) -> Unit)?,
    default: Int,
): KeyboardActions = KeyboardActions(
    onDone = if (default and 1 != 0) null else onDone,
    onNext = if (default and 4 != 0) null else onNext,
)
