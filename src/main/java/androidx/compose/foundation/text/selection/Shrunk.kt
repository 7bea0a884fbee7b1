// Compiled-form call shape (explicit composer, change flags and default mask) of the real SelectionContainer.
package androidx.compose.foundation.text.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shrunkCall
import androidx.compose.runtime.shrunkCast
import androidx.compose.ui.Modifier

fun SelectionContainer(modifier: Modifier?, content: Any, composer: Composer?, changed: Int, default: Int) {
    // Unchecked generic cast, so a wrong content type fails only when the body is invoked.
    val body: @Composable () -> Unit = shrunkCast(content)
    shrunkCall(composer) {
        // A set bit 0 or a null modifier both give a bare Modifier.
        SelectionContainer(if (default and 1 != 0) Modifier else modifier ?: Modifier, body)
    }
}
