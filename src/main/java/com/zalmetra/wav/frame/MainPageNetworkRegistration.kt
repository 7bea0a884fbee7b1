/*
 * Composable that forwards the network receiver, theme, language and network-state holder to
 * MainPage.
 */
package com.zalmetra.wav.frame

import android.content.BroadcastReceiver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.model.seeting.system.ThemeViewModel

@Composable
internal fun MainPageNetworkRegistration(
    networkReceiver: BroadcastReceiver,
    themeViewModel: ThemeViewModel,
    language: LanguageSetting,
    networkState: MutableState<Boolean>
){
    // Passes the parameters positionally and unchanged, so their order must match MainPage's
    // signature.
    MainPage(
        networkReceiver,
        themeViewModel,
        language,
        networkState
    )
}
