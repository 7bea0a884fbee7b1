package androidx.compose.foundation.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object e_2 {
    fun L(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}
