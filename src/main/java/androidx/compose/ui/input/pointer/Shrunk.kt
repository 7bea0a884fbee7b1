// Shrunk names used by the compiled-form code, mapped to the real Compose UI resources API.
package androidx.compose.ui.input.pointer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.shrunkCall
import androidx.compose.ui.res.stringResource

object y_2 {
    fun z(id: Int, composer: Composer?): String = shrunkCall(composer) { stringResource(id) }
}
