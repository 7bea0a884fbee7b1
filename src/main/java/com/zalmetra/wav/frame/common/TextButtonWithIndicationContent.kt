/*
 * Recomposition lambda for TextButtonWithIndication. It has the same captured fields as the icon
 * variant and calls the text button again with them on each rerun of its scope.
 */
package com.zalmetra.wav.frame.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class TextButtonWithIndicationContent(

    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val radius: Float,
    private val content: Function2<Composer, Int, Unit>,
    private val changed: Int,
    private val defaults: Int

) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {

        // Bit 0x1 forces the call to run; the defaults mask is passed as captured.
        TextButtonWithIndication(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            radius = radius,
            content = content,
            p1,
            updateChangedFlags(changed or 0x1),
            defaults
        )
    }
}
