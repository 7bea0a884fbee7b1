/*
 * Shows the localized confirm text in a Text. The string is read from the captured Context rather
 * than looked up through the composer.
 */
package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.material3.Text
import android.content.Context

import androidx.compose.runtime.Composer

import com.zalmetra.wav.R

import kotlin.jvm.internal.Lambda

internal class ConfirmLabel(private val current: Context) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the skip branch is taken, the earlier Text stays and the Context string lookup is
        // not repeated.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Text(
            current.getString(R.string.confirm),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            131070
        )
    }
}
