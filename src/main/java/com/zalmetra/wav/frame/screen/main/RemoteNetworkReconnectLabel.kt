package com.zalmetra.wav.frame.screen.main

import androidx.compose.runtime.Composer
import androidx.compose.runtime.m
import androidx.compose.ui.input.pointer.y_2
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
        AlertButtonText(y_2.z(R.string.re_connect, composer), language, composer, 64)
    }
}
