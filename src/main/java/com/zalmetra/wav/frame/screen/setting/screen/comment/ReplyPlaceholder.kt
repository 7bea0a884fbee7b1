/*
 * Builds a 16.sp Text whose wording depends on whether the shared toComment target has a non-blank
 * id, read on each invoke.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.U
import androidx.compose.runtime.s
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m
import androidx.compose.ui.graphics.r

import com.zalmetra.wav.R

import entity.CommentTarget


internal class ReplyPlaceholder(private val toComment: i1_2<CommentTarget>) : Function2<i_2?, Int, Unit>
{
    override fun invoke(composer: i_2?, changed: Int) {
        val composerImpl = composer as m
        // Because and binds tighter than !=, this tests (changed and 11) != 2. With changed 3 the
        // text is built at once. With changed 2 or 6 it is built only if A() returns false, and
        // otherwise O() runs instead.
        if (changed and 11 != 2 || !composerImpl.A()) {
            // A non-blank id gives the reply string, then @, then the name, so name x ends in @x.
            // The empty id set by ClearInputs falls back to the general prompt.
            val text = if (toComment.value.id.isBlank() != true) {
                composerImpl.U(1577130539)
                stringResource(R.string.reply, composerImpl) + "@" + toComment.value.name
            } else {
                composerImpl.U(1577130628)
                stringResource(R.string.something_you_want_to_say, composerImpl)
            }
            composerImpl.s(false)
            Text(
                text,
                null,
                r.c,
                16.sp,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3456,
                0,
                131058
            )
        } else {
            composerImpl.O()
        }
    }
}
