package androidx.compose.foundation.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

object e_2 {
    @Suppress("UNCHECKED_CAST")
    fun L(composer: Composer, key: Int, block: Any): (Composer, Int) -> Unit =
        composableLambda(composer, key, true, block) as (Composer, Int) -> Unit
}
