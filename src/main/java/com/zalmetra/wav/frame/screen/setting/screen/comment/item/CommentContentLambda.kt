/*
 * Stores CommentContent's arguments so the Compose runtime can rerun that call on recomposition,
 * passing a fresh composer each time.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.zalmetra.wav.model.seeting.comment.CommentItem
import kotlin.jvm.internal.Lambda

// Re-invokes CommentContent with the captured arguments when its scope recomposes.
internal class CommentContentLambda(
    private val item: CommentItem,
    private val modifier: Modifier,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // Setting bit 1 on the saved flags marks the restarted call as forced, and
        // updateChangedFlags adjusts them before they reach CommentContent.
        CommentContent(item, modifier, composer, updateChangedFlags(changed or 1))
    }
}
