/*
 * Renders the dialog's confirming label as a CommonButton given the localized yes string and the
 * LanguageSetting, the counterpart of CancelButtonContent in the same button row.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalmetra.wav.R
import com.zalmetra.wav.frame.common.CommonButton
import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class YesButtonContent(
    private val language: LanguageSetting,
) {
    @Composable
    operator fun invoke() {
        CommonButton(
            stringResource(R.string.yes),
            language,
        )
    }
}
