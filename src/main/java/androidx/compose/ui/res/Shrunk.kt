// Compiled-form call shape of a real Compose UI resource function (explicit composer), mapped to the real one.
package androidx.compose.ui.res

import androidx.compose.runtime.Composer
import androidx.compose.runtime.shrunkCall

/**
 * Reads the string through the current configuration. The composer must not be null.
 */
fun stringResource(id: Int, composer: Composer): String = shrunkCall(composer) { stringResource(id) }
