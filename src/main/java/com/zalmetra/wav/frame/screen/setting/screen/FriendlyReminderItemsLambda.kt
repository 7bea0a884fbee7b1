/*
 * Renders the friendly-reminder text by walking a fixed list of string resource ids. Each id
 * becomes one ContactText, while the sentinel 999999 produces a call sized 16.0f instead of text.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.j_2
import com.zalmetra.wav.R
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.U
import androidx.compose.runtime.s

internal class FriendlyReminderItemsLambda(private val fontSize: Long, private val modifier: Modifier, private val language: LanguageSetting) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composable: Composer, int: Int) {
        if ((int and 0x51) == 16) {
            val composer = composable as ComposerImpl
            if (composer.A()) {
                composer.O()
                return
            }
        }
        //999999 表示插入一段间距
        val list: List<Int> = listOf(R.string.friendly_reminder_contents_1, R.string.friendly_reminder_contents_2, 999999, R.string.friendly_reminder_contents_3, R.string.friendly_reminder_contents_4, 999999, R.string.friendly_reminder_contents_5, R.string.friendly_reminder_contents_6, 999999, R.string.friendly_reminder_contents_7, R.string.friendly_reminder_contents_8, 999999, 999999, R.string.friendly_reminder_contents_9)
        // The list holds 14 entries: nine string ids and five sentinels. Two sentinels sit back to
        // back before contents_9, so that spot gets two consecutive 16.0f calls.
        list.forEach {
            val composer = composable as ComposerImpl
            // Each branch opens a group with its own constant key through U and closes it with
            // s(false), so the two branches keep distinct keys even as they alternate.
            if (it == 999999) {
                composer.U(146361764)
                androidx.compose.foundation.layout.j_2.b(w0_2.d(j_2.b, 16.0f), composer)
                composer.s(false)
            } else {
                composer.U(146361867)
                // The text is resolved with stringResource on every composition, while fontSize,
                // modifier and language pass through unchanged from the constructor.
                ContactUsScreenComposables.ContactText(stringResource(it, composer), fontSize, modifier, language, composer, 4480)
                composer.s(false)
            }
        }
    }
}
