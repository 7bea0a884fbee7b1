/*
 * Builds a text button on the shared IndicationBox. It handles defaults the same way as the icon
 * button. The differences are a 40 dp default ripple radius and padding of 16 dp horizontal and 8
 * dp vertical inside the clickable area.
 */
package com.zalmetra.wav.frame.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 带点击水波纹的文字按钮；defaults 的第 1、2、3 位表示 modifier、enabled、radius 取默认值
 */
fun TextButtonWithIndication(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    radius: Float,
    content: Function2<Composer, Int, Any?>,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val c = composer!!.startRestartGroup(-1748129413)
    val usedModifier = if (defaults and 0x2 != 0) Modifier else modifier ?: Modifier
    val usedEnabled = if (defaults and 0x4 != 0) true else enabled
    // With bit 0x8 set, the radius argument is ignored: defaults = 0x8 with radius = 10f still
    // gives 40f.
    val usedRadius = if (defaults and 0x8 != 0) 40f else radius
    val body: @Composable (() -> Unit, Modifier, Boolean, Float, Function2<Composer, Int, Any?>) -> Unit =
        ::TextButtonWithIndicationBody
    @Suppress("UNCHECKED_CAST")
    (body as (() -> Unit, Modifier, Boolean, Float, Function2<Composer, Int, Any?>, Composer, Int) -> Unit)(
        onClick, usedModifier, usedEnabled, usedRadius, content, c, 0
    )
    @Suppress("UNCHECKED_CAST")
    c.endRestartGroup()?.updateScope(
        TextButtonWithIndicationContent(
            onClick, modifier ?: Modifier, enabled, radius, content as Function2<Composer, Int, Unit>, changed, defaults
        )
    )
}

@Composable
private fun TextButtonWithIndicationBody(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    radius: Float,
    content: Function2<Composer, Int, Any?>
) {
    // IndicationBox applies this padding after clickable, so the padding widens the touch target
    // and the ripple around the text.
    IndicationBox(onClick, modifier, enabled, radius, PaddingValues(horizontal = 16.dp, vertical = 8.dp), content)
}
