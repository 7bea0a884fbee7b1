/*
 * Bar heights are relative: every value is divided by the largest parsed reverberation, so the
 * tallest bar fills its space and the others scale down. Label and bar colors switch with
 * isDarkMode, and each column takes an equal share of the row's width.
 */
package com.zalmetra.wav.frame.screen.charts.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cards.CardItem
import com.zalmetra.wav.ui.theme.ThemeColors

/**
 * 混响时间柱状图：每个频带一根柱子，柱顶是数值，柱下是频带
 */
@Composable
fun ReverberationChart(firstCardList: List<CardItem>, isDarkMode: Boolean) {
    // Unparseable values count as 0. If the list is empty or no value exceeds 0, the divisor falls
    // back to 1f, so nothing divides by zero. The values "0.8", "1.6" and "n/a" give 1.6.
    val maxValue = firstCardList.maxOfOrNull { it.reverberation.toFloatOrNull() ?: 0f }?.takeIf { it > 0f } ?: 1f
    val textColor = if (isDarkMode) ThemeColors.darkTitleColor else ThemeColors.lightTitleColor
    val barColor = if (isDarkMode) ThemeColors.BA else ThemeColors.DODGERBLUE
    Row(
        modifier = Modifier.fillMaxSize().padding(8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Bottom
    ) {
        firstCardList.forEach { row ->
            val fraction = ((row.reverberation.toFloatOrNull() ?: 0f) / maxValue).coerceIn(0f, 1f)
            Column(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Bottom
            ) {
                // The raw string is shown, even when it did not parse.
                Text(row.reverberation, color = textColor, fontSize = 11.sp, textAlign = TextAlign.Center)
                // Takes the height left after the two labels; the bar fills fraction of that
                // height at 60% width, growing up from the bottom.
                Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {
                    Box(
                        modifier = Modifier.fillMaxWidth(0.6f).fillMaxHeight(fraction)
                            .background(barColor, RoundedCornerShape(topStart = 3.dp, topEnd = 3.dp))
                    )
                }
                Text(row.band, color = textColor, fontSize = 11.sp, textAlign = TextAlign.Center)
            }
        }
    }
}
