// Shrunk names used by the compiled-form code, mapped to the real Compose foundation selection API.
package androidx.compose.foundation.text.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shrunkCall
import androidx.compose.runtime.shrunkCast
import androidx.compose.ui.Modifier

object a_2 {
    fun c(modifier: Modifier?, content: Any, composer: Composer?, changed: Int, default: Int) {
        val body: @Composable () -> Unit = shrunkCast(content)
        shrunkCall(composer) {
            SelectionContainer(if (default and 1 != 0) Modifier else modifier ?: Modifier, body)
        }
    }
}
