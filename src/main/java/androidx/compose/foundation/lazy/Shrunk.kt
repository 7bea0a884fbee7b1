// Compiled-form call shape (explicit composer, change flags and default mask) of the real LazyColumn.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shrunkCall
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Bit n of default marks parameter n as left out. A left-out parameter, or a null object one, gets
 * the usual LazyColumn default; changed is not read.
 */
fun LazyColumn(
    modifier: Modifier?,
    state: LazyListState?,
    contentPadding: PaddingValues?,
    reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical?,
    horizontalAlignment: Alignment.Horizontal?,
    flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean,
    content: LazyListScope.() -> Unit,
    composer: Composer?,
    changed: Int,
    default: Int,
) = shrunkCall(composer) {
    fun d(bit: Int) = default and (1 shl bit) != 0
    // reverseLayout is settled first because the default arrangement depends on it.
    val reverse = if (d(3)) false else reverseLayout
    // rememberLazyListState and ScrollableDefaults.flingBehavior are called only when their
    // argument is left out or null.
    LazyColumn(
        modifier = if (d(0)) Modifier else modifier ?: Modifier,
        state = if (d(1) || state == null) rememberLazyListState() else state,
        contentPadding = if (d(2)) PaddingValues(0.dp) else contentPadding ?: PaddingValues(0.dp),
        reverseLayout = reverse,
        verticalArrangement = if (d(4) || verticalArrangement == null) {
            // Example: default = 24 sets bits 3 and 4, so reverse is false even if reverseLayout
            // was true, and the arrangement falls back to Top.
            if (reverse) Arrangement.Bottom else Arrangement.Top
        } else verticalArrangement,
        horizontalAlignment = if (d(5)) Alignment.Start else horizontalAlignment ?: Alignment.Start,
        flingBehavior = if (d(6) || flingBehavior == null) ScrollableDefaults.flingBehavior() else flingBehavior,
        userScrollEnabled = if (d(7)) true else userScrollEnabled,
        content = content,
    )
}
