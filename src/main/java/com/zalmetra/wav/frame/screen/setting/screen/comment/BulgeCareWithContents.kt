/*
 * Draws a raised, rounded Card that fills the available width. A second entry point takes an
 * explicit Composer: it opens a restart group, sets a default text size for the card's contents
 * and registers a restart callback. Both paths end in the same Card, so colours, shape and
 * elevation are defined in one place.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * 凸起的圆角卡片，深色模式下用深色底
 */
@Composable
fun BulgeCareWithContents(
    isDarkMode: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The caller's modifier comes first and the padding is applied before Card, so the 16dp acts
    // as an outer margin, not inner spacing. The container colour is 0xFF2C2C2C in dark mode and
    // white otherwise.
    Card(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = if (isDarkMode) Color(0xFF2C2C2C) else Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
        content = content
    )
}

/**
 * Every Text in the card that sets no size of its own gets fontSize, which is rebuilt from the
 * packed Long through TextUnit(fontSize). content is called with currentComposer and a changed
 * value of 0.
 */
@Composable
private fun BulgeCareWithContentsBody(
    isDarkMode: Boolean,
    fontSize: Long,
    modifier: Modifier,
    content: (ColumnScope, Composer, Int) -> Unit
) {
    BulgeCareWithContents(isDarkMode, modifier) {
        ProvideTextStyle(TextStyle(fontSize = TextUnit(fontSize))) {
            content(this, currentComposer, 0)
        }
    }
}

/**
 * 同一卡片，以 composer/changed 形式调用；fontSize 是 TextUnit 的打包值，作为卡片内文字的默认字号
 */
fun BulgeCareWithContents(
    isDarkMode: Boolean,
    fontSize: Long,
    modifier: Modifier = Modifier,
    content: (ColumnScope, Composer, Int) -> Unit,
    composer: Composer?,
    changed: Int,
    default: Int
) {
    // composer!! throws on null. The group opened here must be closed by the endRestartGroup call
    // below, after the body has run.
    val c = composer!!.startRestartGroup(-1102187445)
    val body: @Composable (Boolean, Long, Modifier, (ColumnScope, Composer, Int) -> Unit) -> Unit = ::BulgeCareWithContentsBody
    // The reference is cast to a function type with Composer and Int as trailing parameters, so
    // this non-composable function can call the body with c and 0.
    @Suppress("UNCHECKED_CAST")
    (body as (Boolean, Long, Modifier, (ColumnScope, Composer, Int) -> Unit, Composer, Int) -> Unit)(
        isDarkMode, fontSize, modifier, content, c, 0
    )
    // The restart callback is registered only when endRestartGroup returns a scope. It receives
    // the original changed and default, which the first call never uses.
    c.endRestartGroup()?.updateScope(
        BulgeCareWithContentsRepeatWithModifier(isDarkMode, fontSize, modifier, content, changed, default)
    )
}
