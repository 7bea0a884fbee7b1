package kotlinx.coroutines

import androidx.compose.ui.unit.sp

object e0_2 {
    fun m0(value: Int): Long = value.sp.packedValue
}
