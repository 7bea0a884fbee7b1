// Shrunk names used by the compiled-form code, mapped to the real Compose API (alignments and Composer.Empty).
package androidx.compose.foundation.gestures

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

object c_2 {
    val b: Any = Composer.Empty
    val j: Alignment.Vertical = Alignment.Top
    val k: Alignment.Vertical = Alignment.CenterVertically
    val l: Alignment.Vertical = Alignment.Bottom
    val m: Alignment.Horizontal = Alignment.Start
    val n: Alignment.Horizontal = Alignment.CenterHorizontally
    val o: Alignment.Horizontal = Alignment.End
}
