/*
 * Renders the localized cancel text as an alert button label, and hands the language setting and
 * the current network flag to AlertButtonText.
 */
package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import com.zalmetra.wav.R
import com.zalmetra.wav.frame.common.AlertButtonText
import com.zalmetra.wav.model.seeting.system.LanguageSetting

import kotlin.jvm.internal.Lambda

internal class CancelButtonLabel(
    private val language: LanguageSetting,
    private val networkState: MutableState<Boolean>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the masked flags equal 2 and the composer allows skipping.
        // For example, changed 2 gives 2 and 11 = 2, while changed 0 gives 0 and draws the label.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        AlertButtonText(
            stringResource(R.string.cancel, composer),
            language,
            networkState.value,
            composer,
            64
        )
    }
}
