/*
 * Wraps backPressed in a no-argument function, so each call forwards straight to it and does
 * nothing else.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import kotlin.jvm.internal.Lambda

// Click handler that invokes backPressed.
internal class CommentScreenFrameBarBackClick(
    private val backPressed: () -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        backPressed.invoke()
    }
}
