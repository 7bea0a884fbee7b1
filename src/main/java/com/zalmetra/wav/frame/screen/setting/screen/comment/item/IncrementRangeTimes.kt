/*
 * Records a like for one comment. It raises the item's rangeTimes and sets isRanged. It then
 * increments the shared counter and returns the value from before the increment, for example 4
 * when the counter ends at 5.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import androidx.compose.runtime.MutableIntState
import com.zalmetra.wav.model.seeting.comment.CommentItem
import kotlinx.coroutines.CoroutineScope

class IncrementRangeTimes(val item: CommentItem, val rangeTimes: MutableIntState) :
    suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        item.rangeTimes += 1
        item.isRanged = true
        return rangeTimes.intValue++
    }
}
