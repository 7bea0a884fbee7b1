/*
 * Draws the back icon button of the top bar, and its click goes through
 * settingNormalViewBackClick, which just calls backPressed.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import com.zalmetra.wav.R

/**
 * Back button
 */
val settingNormalViewBackButton: @Composable (
    backPressed: () -> Unit
) -> Unit = { backPressed ->
    IconButton(
        onClick = remember(backPressed) {
            {
                // The click lambda is remembered with backPressed as its key, so it is rebuilt
                // only when a different callback arrives.
                settingNormalViewBackClick(backPressed)
            }
        }
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = ""
        )
    }
}
