/*
 * A no-argument callback that passes a new LikeCommentTask, built from the item and the shared
 * counter, to CommentInputHelper.launchTask in the captured scope.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment.item

import androidx.compose.runtime.MutableIntState
import com.zalmetra.wav.model.seeting.comment.CommentItem
import common.CommentInputHelper
import kotlinx.coroutines.CoroutineScope

class LaunchLikeTask(val scope: CoroutineScope, val item: CommentItem, val rangeTimes: MutableIntState) :
    () -> Unit {
    override fun invoke() {
        CommentInputHelper.launchTask(scope, LikeCommentTask(item, rangeTimes))
    }
}
