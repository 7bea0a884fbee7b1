/*
 * Draws the retry label for the guide screens: the init_retry string resource at 18 sp. It is a
 * three-argument function object, so it can be passed as composable content that takes a scope
 * receiver.
 */
package com.zalmetra.wav.frame.guides

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.u0_2
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m

import com.zalmetra.wav.R


internal object GuidesAuthorityRetryLabel : Function3<u0_2, i_2, Int, Unit> {
    override fun invoke(scope: u0_2, composer: i_2, changed: Int) {
        // Nothing changed: let the composer skip this group
        if ((changed and 81) == 16) {
            val composerImpl = composer as m
            if (composerImpl.A()) {
                composerImpl.O()
                return
            }
        }
        // The text comes from resources, so it follows the app's current resource configuration.
        Text(stringResource(R.string.init_retry, composer), null, 0L, 18.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
    }
}
