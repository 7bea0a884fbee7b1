/*
 * Builds an AVLoadingIndicatorView for a Context, applies the stored indicator name and color, and
 * starts its animation before returning it.
 */
package com.zalmetra.wav.frame.screen.audio

import android.content.Context

import com.wang.avi.AVLoadingIndicatorView

// 创建 AVLoadingIndicatorView 实例
internal class IndicatorViewFactory(val indicatorName:String,val color:Int): (Context) -> AVLoadingIndicatorView {
    override fun invoke(context: Context): AVLoadingIndicatorView {
        return AVLoadingIndicatorView(context).apply {
            setIndicator(indicatorName)
            setIndicatorColor(color)
            show() // 自动显示加载动画
        }
    }
}
