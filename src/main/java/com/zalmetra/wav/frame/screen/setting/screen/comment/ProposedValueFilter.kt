/*
 * Forwards each proposed value, with the sendContent state and the contentMaxLength limit, to
 * CommentInputHelper.applyMaxLength; the class has no logic of its own.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.runtime.i1_2
import androidx.compose.ui.text.input.z_2

import common.CommentInputHelper

internal class ProposedValueFilter(
    private val sendContent: i1_2<z_2>,
    private val contentMaxLength: Int,
): (z_2) -> Unit
{
    override fun invoke(proposedValue: z_2) {
        CommentInputHelper.applyMaxLength(sendContent, proposedValue, contentMaxLength)
    }
}
