/*
 * Makes an existing AVLoadingIndicatorView visible again. It is a stateless singleton, so one
 * instance serves every view.
 */
package com.zalmetra.wav.frame.screen.audio

import android.view.View.VISIBLE

import com.wang.avi.AVLoadingIndicatorView

// 更新视图（如果需要动态修改状态）
internal object ShowIndicatorView: (AVLoadingIndicatorView) -> Unit {
    override fun invoke(it: AVLoadingIndicatorView) {
        it.visibility = VISIBLE
        // 重新设置显示状态
    }
}
