/*
 * A function object that forwards each call to backPressed.
 */
package com.zalmetra.wav.frame.screen.setting.screen.system

internal class BackPressedAction(
    private val backPressed: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        backPressed()
    }
}
