/*
 * Builds a factory that creates a JzvdStd player for a local video file, set up for normal-screen
 * playback with the Chinese cover image and no fullscreen button.
 */
package com.zalmetra.wav.frame.screen.audio

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import cn.jzvd.JZDataSource
import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.zalmetra.wav.R
import java.io.File

/**
 * 创建使用中文封面的视频播放器工厂
 * 
 * @param file 视频文件
 * @param context 用于加载封面的上下文
 * @return 根据传入的上下文创建并配置Jzvd实例的函数
 */
internal fun createZhJzvdStd(file: File, context: Context): (Context) -> JzvdStd {
    // Each call of the returned lambda makes a new player with cx, reusing the captured file and
    // context.
    return { cx ->
        JzvdStd(cx).apply { 
            setUp(
                JZDataSource(file.absolutePath),
                Jzvd.SCREEN_NORMAL,
                JZMediaSystem::class.java
            )
            // The cover comes from the captured context rather than cx.
            posterImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.video_cover_zh))
            // Hiding is skipped when fullscreenButton is null.
            fullscreenButton?.visibility = View.GONE
            // A class-level Jzvd call, made again every time a player is built.
            Jzvd.setVideoImageDisplayType(1)
        }
    }
}
