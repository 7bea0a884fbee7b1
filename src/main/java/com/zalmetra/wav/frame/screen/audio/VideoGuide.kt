/*
 * Shows the recording guide video and the home-page dot indicator. VideoGuide copies the raw video
 * for the current language into the cache directory and creates a player view for that file. It
 * pauses the video whenever the selected page changes. AudioPageIndicator draws four dots whose
 * highlight follows the same currentPageIndex state.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.zalmetra.wav.R
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import java.io.File

/**
 * 录音引导视频（按语言选择中文或英文版本）；离开首页时暂停
 */
@Composable
fun VideoGuide(language: LanguageSetting, currentPageIndex: MutableIntState) {
    val context = LocalContext.current
    val chinese = language.isChineseLanguage()
    // The player plays a file, so the guide video is copied once out of the raw resources.
    val file = remember(chinese) {
        val name = if (chinese) "nodemo_ch.mp4" else "nodemo.mp4"
        File(context.cacheDir, name).also { target ->
            if (!target.exists()) {
                context.resources.openRawResource(if (chinese) R.raw.nodemo_ch else R.raw.nodemo).use { input ->
                    target.outputStream().use { input.copyTo(it) }
                }
            }
        }
    }
    // The factory is picked by language and given the remembered file; the view spans the width
    // and is 220 dp tall.
    AndroidView(
        factory = if (chinese) createZhJzvdStd(file, context) else createEnJzvdStd(file, context),
        modifier = Modifier.fillMaxWidth().height(220.dp)
    )
    // Reruns on the first composition and each time the selected page index changes.
    LaunchedEffect(currentPageIndex.intValue) {
        pauseVideoWhenNotFirstPage(currentPageIndex)
    }
}

/**
 * 页指示器：四个标签页各一个圆点，当前页为主色
 */
@Composable
fun AudioPageIndicator(language: LanguageSetting, currentPageIndex: MutableIntState) {
    // Dots are 8 dp apart for Chinese and 10 dp apart otherwise.
    Row(horizontalArrangement = Arrangement.spacedBy(if (language.isChineseLanguage()) 8.dp else 10.dp)) {
        // Pages are numbered 1 to 4, matching the index of 1 that the navigation graph starts
        // with, so the first dot is lit at start.
        for (page in 1..4) {
            val color = if (page == currentPageIndex.intValue) MaterialTheme.colorScheme.primary else Color.LightGray
            Box(modifier = Modifier.size(8.dp).background(color, CircleShape))
        }
    }
}
