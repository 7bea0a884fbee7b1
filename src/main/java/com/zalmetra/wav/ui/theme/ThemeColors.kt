/*
 * Fixed, fully opaque ARGB colors (alpha byte FF), kept as constants in one object.
 */
package com.zalmetra.wav.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * 图表页用到的颜色
 */
object ThemeColors {
    val darkTitleColor = Color(0xFFE6E1E5)
    val lightTitleColor = Color(0xFF1C1B1F)
    val disabled_color = Color(0xFF9E9E9E)
    val BA = Color(0xFFBA68C8)
    val green = Color(0xFF4CAF50)
    val accentColor = Color(0xFFFF4081)
    val zong_1 = Color(0xFF8D6E63)
    val zong_2 = Color(0xFF5D4037)
    val kai = Color(0xFFC3B091)
    val DODGERBLUE = Color(0xFF1E90FF)
}
