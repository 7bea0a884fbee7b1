/*
 * Keeps a reference to one MutableState<String> and overwrites it with "4" on every call, so
 * repeated calls leave it at "4".
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

// Click handler that sets selected to "4".
internal class CommentListViewHeaderSelect4(
    private val selected: MutableState<String>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        selected.value = "4"
    }
}
