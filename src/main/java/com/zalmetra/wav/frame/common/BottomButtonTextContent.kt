/*
 * Recomposition lambda for BottomButtonText. It holds every argument of the bottom bar (language,
 * network state, both actions and both labels) and calls BottomButtonText again when Compose
 * reruns the scope.
 */
package com.zalmetra.wav.frame.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import kotlin.jvm.internal.Lambda

internal class BottomButtonTextContent(

    private val language: LanguageSetting,
    private val networkState: MutableState<Boolean>,
    private val leftAction: () -> Unit,
    private val rightAction: () -> Unit,
    private val leftLabel: String,
    private val rightLabel: String,
    private val changed: Int,
    private val defaults: Int

) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {

        // Only the changed flags get the forcing 0x1 bit and pass through updateChangedFlags. The
        // defaults mask is forwarded as captured, so parameters that were left at their defaults
        // stay that way on the rerun.
        BottomButtonText(
            language = language,
            networkState = networkState,
            leftAction = leftAction,
            rightAction = rightAction,
            leftLabel = leftLabel,
            rightLabel = rightLabel,
            p1,
            updateChangedFlags(changed or 0x1),
            defaults
        )
    }
}
