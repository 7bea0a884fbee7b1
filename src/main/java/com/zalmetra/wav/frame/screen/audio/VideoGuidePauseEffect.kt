/*
 * Pauses Jzvd playback through goOnPlayOnPause whenever the current page index is anything but 1,
 * then logs the pause.
 */
package com.zalmetra.wav.frame.screen.audio

import android.util.Log
import androidx.compose.runtime.MutableIntState
import cn.jzvd.Jzvd

internal suspend fun pauseVideoWhenNotFirstPage(currentPageIndex: MutableIntState) {
    if (currentPageIndex.intValue != 1) {
        Jzvd.goOnPlayOnPause()
        Log.i("VideoGuide","jzvdStd?.changeUiToPauseShow()")
    }
}
