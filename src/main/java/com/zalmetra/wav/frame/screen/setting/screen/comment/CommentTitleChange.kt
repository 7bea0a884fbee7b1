/*
 * Turns each title edit into a CommentInputHelper.updateTitle call with the shared title state,
 * the proposed value and the stored limit; BottomSheetScaffoldContent remembers one as its
 * TextField callback.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.runtime.i1_2
import androidx.compose.ui.text.input.z_2
import common.CommentInputHelper

internal class CommentTitleChange (
    private val commentTitle: i1_2<z_2>,
    private val titleMaxLength: Int
): Function1<z_2, Unit> {
    override fun invoke(proposedValue: z_2) {
        CommentInputHelper.updateTitle(
            commentTitle,
            proposedValue,
            titleMaxLength
        )
    }

}
