package androidx.compose.ui.input.pointer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

@Composable
private fun stringOf(id: Int): String = stringResource(id)

object y_2 {
    @Suppress("UNCHECKED_CAST")
    fun z(id: Int, composer: Composer): String {
        val ref: @Composable (Int) -> String = ::stringOf
        return (ref as (Int, Composer, Int) -> String)(id, composer, 0)
    }
}
