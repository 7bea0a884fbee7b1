/*
 * Adapts CommentScreenBody to a content slot that receives PaddingValues. It fills in the padding
 * bits of changed when the caller left them empty and decides whether to draw. It then repacks
 * bits from its own changed and from the captured dirty and dirty1 into one flag word for
 * CommentScreenBody.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.runtime.A
import androidx.compose.runtime.O
import androidx.compose.runtime.g
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.m
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zalmetra.wav.model.seeting.comment.CommentItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import entity.CommentTarget
import kotlin.jvm.internal.Lambda

// Content lambda that receives the padding values and shows CommentScreenBody.
internal class CommentScreenFrameBodyContent(
    private val language: LanguageSetting,
    private val toComment: MutableState<CommentTarget>,
    private val pullDownRefresh: MutableState<Boolean>,
    private val refreshing: MutableState<Boolean>,
    private val itemList: SnapshotStateList<CommentItem>,
    private val selected: MutableState<String>,
    private val dirty: Int,
    private val dirty1: Int
) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        val changed2: Int
        if ((changed and 0x0000000E) == 0) {
            // When bits 1 to 3 are all zero, 4 is added if g returns true for paddingValues and 2
            // otherwise, so changed 0 becomes 2 or 4.
            changed2 = changed or (if ((composer as m).g(paddingValues)) 4 else 2)
        } else {
            changed2 = changed
        }
        // Masked with 0x5B, a result of 18 means bits 1 and 4 are set and bits 0, 3 and 6 are
        // clear. For example, changed 0x10 with g false gives 0x12, which may skip if A returns
        // true.
        if ((changed2 and 0x0000005B) != 18 || !(composer as m).A()) {
            // The flag word moves changed2 bits 1-3 to bits 4-6, sets bit 3, and moves dirty bits
            // 28-30 to bits 7-9. It also moves dirty1 bits 1-3, 7-9, 10-12 and 4-6 to bits 10-12,
            // 13-15, 16-18 and 19-21. With changed2 4 and both dirty values zero the result is
            // 0x28.
            CommentScreenBody(
                language = language,
                paddingValues = paddingValues,
                toComment = toComment,
                pullDownRefresh = pullDownRefresh,
                refresh = refreshing,
                itemList = itemList,
                selected = selected,
                composer = composer,
                changed2 = ((changed2 shl 3) and 0x00000070) or 0x00000008 or ((dirty shr 21) and 0x00000380) or
                        ((dirty1 shl 9) and 0x00001C00) or ((dirty1 shl 6) and 0x0000E000) or
                        ((dirty1 shl 6) and 0x00070000) or ((dirty1 shl 15) and 0x00380000)
            )
        } else {
            (composer as m).O()
        }
    }
}
