/*
 * Shows a bottom-bar screen's icon as Text: screen.icon is read as a string resource and drawn at
 * 17 sp in contentColor, in the shape of content that receives an AnimatedVisibilityScope.
 */
package com.zalmetra.wav.frame.screen.bottom

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import screens.BottomBarScreen

class BottomNavAnimatedIcon(
    private val screen: BottomBarScreen,
    private val contentColor: Color
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // Color and size go in as raw packed Longs (the Color's value bits and 17.sp.packedValue);
        // every other style argument is null, zero or false.
        Text(
            stringResource(screen.icon, composer),
            null,
            contentColor.value.toLong(),
            17.sp.packedValue,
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
            3072,
            0,
            131058
        )
    }
}
