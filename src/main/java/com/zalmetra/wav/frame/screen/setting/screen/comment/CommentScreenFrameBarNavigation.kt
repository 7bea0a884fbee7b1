/*
 * Builds the navigation icon slot. It looks up a stored click handler on the composer, creates a
 * CommentScreenFrameBarBackClick around backPressed when needed, and passes that handler together
 * with CommentScreenFrameBackIcon to IconButton. The dirty field is stored but not read in this
 * class.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.topAppBarColors
import androidx.compose.ui.Alignment
import androidx.compose.runtime.A
import androidx.compose.runtime.J
import androidx.compose.runtime.O
import androidx.compose.runtime.U
import androidx.compose.runtime.g
import androidx.compose.runtime.s
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m
import kotlin.jvm.internal.Lambda

// Navigation slot: remembers a click handler keyed on backPressed and shows the navigation icon.
internal class CommentScreenFrameBarNavigation(
    private val backPressed: () -> Unit,
    private val dirty: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Same guard as the title and bar lambdas: the body is skipped only when changed masked
        // with 0xB is 2 and A returns true.
        if ((changed and 0x0000000B) != 2 || !(composer as m).A()) {
            val onBack = backPressed
            val composerImpl = composer as m
            composerImpl.U(
                1157296644
            )
            val backPressedChanged: Boolean = composerImpl.g(onBack)
            var onClick: Any? = composerImpl.J()
            // A new handler is created when g returns true for onBack or when J gives
            // Composer.Empty, and it is then saved with updateRememberedValue. Otherwise the
            // object from J is reused; both the lookup and the save sit between the U call and
            // s(false).
            if (backPressedChanged || onClick === Composer.Empty) {
                onClick = CommentScreenFrameBarBackClick(onBack)
                composerImpl.updateRememberedValue(onClick)
            }
            composerImpl.s(
                false
            )
            // The stored value is typed Any?, so it is cast to Function0<Unit> before it reaches
            // IconButton.
            IconButton(
                onClick as Function0<Unit>,
                null,
                false,
                null,
                null,
                CommentScreenFrameBackIcon,
                composerImpl,
                196608,
                30
            )
        } else {
            (composer as m).O()
        }
    }
}
