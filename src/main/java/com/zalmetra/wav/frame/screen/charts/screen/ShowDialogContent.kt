/*
 * Recomposes SecondCardInfoScreen with the captured dialog state, language and mask. It does not
 * check whether it can skip.
 */
package com.zalmetra.wav.frame.screen.charts.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.x_2

import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class ShowDialogContent(
    private val showingDialog: MutableState<Boolean>,
    private val language: LanguageSetting,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composable: Composer, i: Int) {
        // changed or 1 forces the lowest bit on before x_2.i. For example, 6 becomes 7, and 7
        // stays 7.
        SecondCardInfoScreen(showingDialog, language, composable, x_2.i(changed or 1))
    }
}
