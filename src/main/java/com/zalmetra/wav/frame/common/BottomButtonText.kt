/*
 * Draws a full-width row of two dialog buttons spaced evenly, left then right. The left button's
 * action falls back to BottomButtonExitAction when the defaults mask asks for it. The right button
 * is enabled only while networkState holds true. Because that state is read during composition,
 * the button turns itself back on when connectivity returns.
 */
package com.zalmetra.wav.frame.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.zalmetra.wav.model.seeting.system.LanguageSetting

/**
 * 底部两个按钮：左边默认退出应用，右边仅在联网时可用（defaults 的第 3 位表示 leftAction 取默认值）
 */
fun BottomButtonText(
    language: LanguageSetting,
    networkState: MutableState<Boolean>,
    leftAction: () -> Unit = BottomButtonExitAction,
    rightAction: () -> Unit,
    leftLabel: String,
    rightLabel: String,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val c = composer!!.startRestartGroup(-1907473180)
    // Bit value 4 in defaults selects the default action even if a leftAction was passed. For
    // example, defaults = 4 ignores leftAction, and defaults = 0 uses it.
    val left = if (defaults and 4 != 0) BottomButtonExitAction else leftAction
    val body: @Composable (LanguageSetting, MutableState<Boolean>, () -> Unit, () -> Unit, String, String) -> Unit =
        ::BottomButtonTextBody
    @Suppress("UNCHECKED_CAST")
    (body as (LanguageSetting, MutableState<Boolean>, () -> Unit, () -> Unit, String, String, Composer, Int) -> Unit)(
        language, networkState, left, rightAction, leftLabel, rightLabel, c, 0
    )
    // The restart object keeps the caller's leftAction and defaults, so the same fallback is
    // chosen again on restart.
    c.endRestartGroup()?.updateScope(
        BottomButtonTextContent(language, networkState, leftAction, rightAction, leftLabel, rightLabel, changed, defaults)
    )
}

@Composable
private fun BottomButtonTextBody(
    language: LanguageSetting,
    networkState: MutableState<Boolean>,
    leftAction: () -> Unit,
    rightAction: () -> Unit,
    leftLabel: String,
    rightLabel: String
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        DialogButton(onClick = leftAction) {
            BottomButtonLeftContent(leftLabel, language, 0)(currentComposer, 0)
        }
        DialogButton(onClick = rightAction, enabled = networkState.value) {
            BottomButtonRightContent(rightLabel, language, networkState, 0)(currentComposer, 0)
        }
    }
}
