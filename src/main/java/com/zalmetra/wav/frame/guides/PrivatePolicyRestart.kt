/*
 * Restart object for PrivatePolicy. It calls PrivatePolicy again with the stored callback, network
 * state and language. It ignores the flags it is called with and passes the stored changed value,
 * with its lowest bit set, through x_2.i.
 */
package com.zalmetra.wav.frame.guides

import androidx.compose.runtime.i1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.x_2

import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class PrivatePolicyRestart(
    val onBackPressed: Function0<Unit>,
    val networkState: i1_2<Boolean>,
    val language: LanguageSetting,
    val changed: Int
) : Function2<i_2, Int, Unit> {

    override fun invoke(composer: i_2, changedFlags: Int) {
        PrivatePolicy(this.onBackPressed, this.networkState, this.language, composer, x_2.i(this.changed or 1))
    }
}
