// Shrunk names used by the compiled-form code, mapped to the real Compose foundation API.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object g_2 {
    fun d(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))
}
