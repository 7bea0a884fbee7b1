/*
 * Undoes a like for one comment. It lowers the item's rangeTimes and clears isRanged. It then
 * decrements the shared counter and returns the value from before the decrement, for example 5
 * when the counter ends at 4.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import androidx.compose.runtime.MutableIntState
import com.zalmetra.wav.model.seeting.comment.CommentItem
import kotlinx.coroutines.CoroutineScope

class DecrementRangeTimes(val item: CommentItem, val rangeTimes: MutableIntState) :
    suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        item.rangeTimes -= 1
        item.isRanged = false
        return rangeTimes.intValue--
    }
}
