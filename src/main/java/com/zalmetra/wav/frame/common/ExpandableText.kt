/*
 * Shows text that switches, on each tap, between a collapsed form limited to maxLines and the full
 * form. The expanded flag lives in remembered state inside the body and starts as false. The click
 * handler and the drawn content both receive that same state.
 */
package com.zalmetra.wav.frame.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * 可展开的文字：收起时最多显示 maxLines 行，点击在展开与收起之间切换
 */
fun ExpandableText(text: String, maxLines: Int, composer: Composer?, changed: Int) {
    val c = composer!!.startRestartGroup(-1569447720)
    val body: @Composable (String, Int) -> Unit = ::ExpandableTextBody
    @Suppress("UNCHECKED_CAST")
    (body as (String, Int, Composer, Int) -> Unit)(text, maxLines, c, 0)
    c.endRestartGroup()?.updateScope(ExpandableTextCallContent(text, maxLines, changed))
}

@Composable
private fun ExpandableTextBody(text: String, maxLines: Int) {
    // This flag is kept for each call site across recompositions. It resets to false if the text
    // leaves composition.
    val showMore = remember { mutableStateOf(false) }
    Box(modifier = Modifier.clickable(onClick = ExpandableTextToggleAction(showMore))) {
        ExpandableTextContent(showMore, text, 0, maxLines)(currentComposer, 0)
    }
}
