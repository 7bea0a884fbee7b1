/*
 * Composable label for the reconnect button. It looks up the R.string.re_connect text through the
 * composer and draws it with AlertButtonText.
 */
package com.zalmetra.wav.frame.screen.main

import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.m
import com.zalmetra.wav.R
import com.zalmetra.wav.frame.common.AlertButtonText
import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class RemoteNetworkReconnectLabel(
    private val language: LanguageSetting,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skip when the composer reports nothing has changed.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as m
            if (composerImpl.A()) {
                composerImpl.O()
                return
            }
        }
        // The string is looked up again on every run that is not skipped. The language setting is
        // passed to AlertButtonText alongside the string and is not used for the lookup.
        AlertButtonText(stringResource(R.string.re_connect, composer), language, composer, 64)
    }
}
