/*
 * Restart lambda for MainScreenDialogs.RemoteNetworkInfo. It runs that composable again with the
 * dialog state and language captured at construction.
 */
package com.zalmetra.wav.frame.screen.main

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.x_2
import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class RemoteNetworkInfoRecompose(
    private val remoteNetworkDialog: MutableState<Boolean>,
    private val language: LanguageSetting,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // It uses the change flags saved at construction, with the lowest bit set and passed
        // through x_2.i. The invoke argument is ignored.
        MainScreenDialogs.RemoteNetworkInfo(remoteNetworkDialog, language, composer, x_2.i(this.changed or 1))
    }
}
