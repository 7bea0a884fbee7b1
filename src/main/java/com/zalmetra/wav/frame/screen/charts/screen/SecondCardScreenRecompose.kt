/*
 * Wraps the reverberation section in a full-width card at least 300 dp tall, framed by a sweep
 * gradient whose colour order depends on isDarkMode. Its inside is handed to SecondCardCardContent
 * with the list, the title size and the mode flag.
 */
package com.zalmetra.wav.frame.screen.charts.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.ui.theme.ThemeColors
import cards.CardItem

@Composable
fun SecondCardScreen(
    firstCardList: List<CardItem>,
    cartTitleSize: TextUnit,
    language: LanguageSetting,
    isDarkMode: Boolean
) {
    // Modifier order matters here: the outer 4 dp padding keeps the gradient off the edges. The
    // later 5 dp padding insets the card's own surface, so the gradient stays visible as a frame
    // around it.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 300.dp)
            .padding(4.dp)
            .background(
                brush = Brush.sweepGradient(
                    colors = if (isDarkMode) {
                        // Dark mode sweeps seven colours around the centre, starting from the
                        // disabled colour.
                        listOf(
                            ThemeColors.disabled_color,
                            ThemeColors.BA,
                            ThemeColors.green,
                            ThemeColors.accentColor,
                            ThemeColors.zong_1,
                            ThemeColors.zong_2,
                            ThemeColors.kai,
                        )
                    } else {
                        // Light mode sweeps eight colours in a different order, adding DODGERBLUE.
                        listOf(
                            ThemeColors.zong_1, ThemeColors.zong_2, ThemeColors.kai,
                            ThemeColors.disabled_color, ThemeColors.accentColor, ThemeColors.BA,
                            ThemeColors.DODGERBLUE, ThemeColors.green
                        )
                    }
                )
            )
            .padding(5.dp)
            .clickable(false) {}
    ) {
        SecondCardCardContent(isDarkMode, cartTitleSize, firstCardList)
    }
}
