/*
 * Keeps a reference to one MutableState<String> and overwrites it with "2" on every call, so
 * repeated calls leave it at "2".
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

// Click handler that sets selected to "2".
internal class CommentListViewHeaderSelect2(
    private val selected: MutableState<String>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        selected.value = "2"
    }
}
