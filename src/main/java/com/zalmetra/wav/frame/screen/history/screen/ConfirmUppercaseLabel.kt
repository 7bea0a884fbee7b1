/*
 * Renders the localized confirm text in upper case as an alert button label, along with the
 * language setting and the current network flag.
 */
package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import com.zalmetra.wav.R
import com.zalmetra.wav.frame.common.AlertButtonText
import com.zalmetra.wav.model.seeting.system.LanguageSetting

import java.util.Locale

import kotlin.jvm.internal.Lambda

internal class ConfirmUppercaseLabel(
    private val language: LanguageSetting,
    private val networkState: MutableState<Boolean>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        AlertButtonText(
            stringResource(R.string.confirm, composer).uppercase(Locale.ROOT),
            language,
            networkState.value,
            composer,
            64
        )
    }
}
