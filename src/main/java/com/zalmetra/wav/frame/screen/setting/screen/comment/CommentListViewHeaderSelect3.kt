/*
 * Keeps a reference to one MutableState<String> and overwrites it with "3" on every call, so
 * repeated calls leave it at "3".
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

// Click handler that sets selected to "3".
internal class CommentListViewHeaderSelect3(
    private val selected: MutableState<String>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        selected.value = "3"
    }
}
