/*
 * Builds an icon button with an unbounded ripple. It also provides IndicationBox, the clickable
 * frame it shares with TextButtonWithIndication. The public entry turns the defaults mask into
 * concrete modifier, enabled and radius values. It then draws through a body that adds no padding
 * around the content.
 */
package com.zalmetra.wav.frame.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 带点击水波纹的图标按钮；defaults 的第 1、2、3 位表示 modifier、enabled、radius 取默认值
 */
fun IconButtonWithIndication(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    radius: Float,
    content: Function2<Composer, Int, Any?>,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val c = composer!!.startRestartGroup(1032811766)
    // Each defaults bit overrides its argument: 0x2 the modifier, 0x4 enabled, 0x8 radius. For
    // example, defaults = 0xA gives Modifier, the passed enabled flag and a 24 dp ripple radius.
    val usedModifier = if (defaults and 0x2 != 0) Modifier else modifier ?: Modifier
    val usedEnabled = if (defaults and 0x4 != 0) true else enabled
    val usedRadius = if (defaults and 0x8 != 0) 24f else radius
    val body: @Composable (() -> Unit, Modifier, Boolean, Float, Function2<Composer, Int, Any?>) -> Unit =
        ::IconButtonWithIndicationBody
    @Suppress("UNCHECKED_CAST")
    (body as (() -> Unit, Modifier, Boolean, Float, Function2<Composer, Int, Any?>, Composer, Int) -> Unit)(
        onClick, usedModifier, usedEnabled, usedRadius, content, c, 0
    )
    // The restart object receives the raw arguments and mask, so the same defaults are worked out
    // again when it calls back into this function.
    @Suppress("UNCHECKED_CAST")
    c.endRestartGroup()?.updateScope(
        IconButtonWithIndicationContent(
            onClick, modifier ?: Modifier, enabled, radius, content as Function2<Composer, Int, Unit>, changed, defaults
        )
    )
}

@Composable
private fun IconButtonWithIndicationBody(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    radius: Float,
    content: Function2<Composer, Int, Any?>
) {
    IndicationBox(onClick, modifier, enabled, radius, PaddingValues(0.dp), content)
}

/**
 * 按钮共用的外框：无边界水波纹的可点击区域，内容居中，contentPadding 在可点击区域之内
 */
@Composable
internal fun IndicationBox(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    radius: Float,
    contentPadding: PaddingValues,
    content: Function2<Composer, Int, Any?>
) {
    // clickable comes before padding, so contentPadding lies inside the touch and ripple area.
    // Because the ripple is unbounded, it is not clipped to the box and reaches radius dp.
    Box(
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false, radius = radius.dp),
                enabled = enabled,
                onClick = onClick
            )
            .padding(contentPadding),
        contentAlignment = Alignment.Center
    ) {
        content(currentComposer, 0)
    }
}
