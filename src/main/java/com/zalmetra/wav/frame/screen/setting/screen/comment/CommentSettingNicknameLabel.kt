/*
 * Shows the nickname label text from string resources, drawing only as the changed mask and the
 * composer's A() check allow.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m
import com.zalmetra.wav.R

/**
 * An object, so a single instance serves every place that uses this label.
 */
object CommentSettingNicknameLabel : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, changed: Int) {
        // With changed 0 the mask gives 0, which is not 2, so the text is drawn without calling
        // A().
        if ((changed and 0b1011) != 2 || !(composer as m).A()) {
            Text(
                stringResource(R.string.nickname, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070
            )
        } else {
            (composer as m).O()
        }
    }
}
