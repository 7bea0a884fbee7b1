package com.zalmetra.wav.frame.screen.history.screen.card

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Create
import androidx.compose.material3.u0_2
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalmetra.wav.R
import kotlin.jvm.internal.Lambda

/**
 * Content lambda that draws the edit icon inside its button, tinted with buttonColor.
 */
internal class CardItemRightLambda1_2(
    private val current: Context,
    private val buttonColor: Long,
    private val dirty: Int,
) : Lambda<Unit>(2), Function2<i_2, Int, Unit> {
    override fun invoke(
        p1: i_2,
        p2: Int,
    ) {
        // Draw unless the composer reports that this group can be skipped
        if (p2 and 0b1011 != 0b10 || !(p1 as m).A()) {
            // The icon is the library's filled vector, built once by the library and shared.
            Icons.Filled.Create.let { cached ->
                // The content description comes from R.string.edit, so it follows the device
                // language.
                u0_2.b(
                    cached,
                    current.getString(R.string.edit),
                    Modifier.size(25.dp),
                    buttonColor,
                    p1,
                    0x180 or (dirty shr 3 and 0x1c00),
                    0,
                )
            }
        } else (p1 as m).O()
    }
}
