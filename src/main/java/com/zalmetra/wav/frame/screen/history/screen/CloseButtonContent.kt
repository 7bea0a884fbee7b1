/*
 * Renders the localized close label as alert-button text. It is a composable lambda object that
 * passes its captured Context string and language setting on to AlertButtonText.
 */
package com.zalmetra.wav.frame.screen.history.screen

import android.content.Context

import androidx.compose.runtime.Composer

import com.zalmetra.wav.R
import com.zalmetra.wav.frame.common.AlertButtonText
import com.zalmetra.wav.model.seeting.system.LanguageSetting

class CloseButtonContent(
    private val current: Context,
    private val language: LanguageSetting
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int): Unit {
        // The label is composed unless the masked changed flags equal 2 while the composer is
        // skipping; in that case the whole group is skipped unchanged.
        if ((changed and 11) != 2 || !composer.skipping) {
            val stringResource = current.getString(R.string.close)
            AlertButtonText(
                stringResource,
                language,
                composer,
                64
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

}
