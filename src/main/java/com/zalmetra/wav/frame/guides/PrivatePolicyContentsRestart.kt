/*
 * Restart object for PrivatePolicyContents. It calls PrivatePolicyContents again with the stored
 * language, modifier and default mask. It ignores the flags it is called with and passes the
 * stored changed value, with its lowest bit set, through x_2.i.
 */
package com.zalmetra.wav.frame.guides

import androidx.compose.ui.Modifier
import androidx.compose.runtime.i_2
import androidx.compose.runtime.x_2

import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class PrivatePolicyContentsRestart(
    val language: LanguageSetting,
    val modifier: Modifier,
    val changed: Int,
    val default: Int
) : Function2<i_2, Int, Unit> {

    override fun invoke(composer: i_2, changedFlags: Int) {
        PrivatePolicyContents(this.language, this.modifier, composer, x_2.i(this.changed or 1), this.default)
    }
}
