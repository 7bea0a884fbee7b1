/*
 * Renders the localized save label as alert-button text. Its third argument comes from
 * isRoomDataValid, which checks the current room edit state against the four length limits
 * captured at construction.
 */
package com.zalmetra.wav.frame.screen.history.screen

import android.content.Context

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import com.zalmetra.wav.R
import com.zalmetra.wav.frame.common.AlertButtonText
import com.zalmetra.wav.model.seeting.system.LanguageSetting

class SaveButtonContent(
    private val current: Context,
    private val language: LanguageSetting,
    private val roomDataEditState: MutableState<*>,
    private val roomNameLength: Int,
    private val roomAddressLength: Int,
    private val roomRemarkLength: Int,
    private val numberLength: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int): Unit {
        // Validity is recomputed on every composition that is not skipped, so the value passed to
        // AlertButtonText follows the edit state read through currentRoomData at that moment.
        if ((changed and 11) != 2 || !composer.skipping) {
            val stringResource = current.getString(R.string.save)
            AlertButtonText(
                stringResource,
                language,
                isRoomDataValid(
                    roomNameLength,
                    roomAddressLength,
                    roomRemarkLength,
                    numberLength,
                    currentRoomData(roomDataEditState)
                ),
                composer,
                64
            )
        } else {
            // When skipped, the previous composition of the label and its validity result is
            // reused.
            composer.skipToGroupEnd()
        }
    }

}
