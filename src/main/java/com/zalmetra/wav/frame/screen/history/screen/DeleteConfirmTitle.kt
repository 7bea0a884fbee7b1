/*
 * Shows the localized delete confirmation question as an 18 sp Text, and calls refresh on the
 * language setting each time it draws.
 */
package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.material3.Text
import androidx.compose.ui.unit.sp
import android.content.Context

import androidx.compose.runtime.Composer

import com.zalmetra.wav.R
import com.zalmetra.wav.model.seeting.system.LanguageSetting

import kotlin.jvm.internal.Lambda


internal class DeleteConfirmTitle(
    private val current: Context,
    private val language: LanguageSetting,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the skip branch is taken, neither the string lookup nor refresh runs for this pass.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The string is read before refresh runs, so nothing refresh changes can alter the text
        // shown in this pass.
        val deleteConfirmText = current.getString(R.string.delete_confirm)
        language.refresh()
        Text(
            deleteConfirmText,
            null,
            0L,
            18.sp,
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
            131062
        )
    }
}
