/*
 * Draws the edit dialog's title as a Text whose string is edit_room_data read from the Context.
 */
package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.material3.Text
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.A
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.O
import com.zalmetra.wav.R
import kotlin.jvm.internal.Lambda

internal class EditDialogTitle(
    private val current: Context,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Example: p2 = 2 gives 2 and 0xB = 2, so a true A() sends control to O() and no title is
        // emitted in that pass; any other masked value draws the Text.
        if (p2 and 0xB != 2 || !(p1 as ComposerImpl).A()) {
            Text(
                current.getString(R.string.edit_room_data),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 0, 0,
                131070,
            )
        } else {
            (p1 as ComposerImpl).O()

            return
        }
    }
}
