/*
 * Places the one measured child at the layout origin; placeRelative mirrors that for right-to-left
 * layouts.
 */
package com.zj.shimmer

import androidx.compose.ui.layout.Placeable

internal class ShimmerPlacement(
    private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(layout: Placeable.PlacementScope) {
        with(layout) {
            placeable.placeRelative(0, 0)
        }
    }
}
