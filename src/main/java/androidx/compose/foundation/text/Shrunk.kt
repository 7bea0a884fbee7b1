// Shrunk names used by the compiled-form code, mapped to the real Compose runtime and foundation text API.
package androidx.compose.foundation.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.text.input.ImeAction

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

object e_2 {
    fun <T, V> D0(composer: Composer?, value: V, block: T.(V) -> Unit) = Updater<T>(composer!!).set(value, block)
    fun d0() = invalidApplier()
    fun L(composer: Composer?, key: Int, block: Any): ComposableLambda = composableLambda(composer!!, key, true, block)
}

fun KeyboardActions(
    onDone: ((KeyboardActionScope) -> Unit)?,
    onNext: ((KeyboardActionScope) -> Unit)?,
    default: Int,
): KeyboardActions = KeyboardActions(
    onDone = if (default and 1 != 0) null else onDone,
    onNext = if (default and 4 != 0) null else onNext,
)
