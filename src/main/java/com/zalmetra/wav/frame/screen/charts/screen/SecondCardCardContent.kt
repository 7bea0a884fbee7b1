/*
 * Lays out a padded column with a bold title row above a surface-coloured card whose body is
 * ReverberationChart. isDarkMode picks the title colour and is also passed on to the chart, while
 * firstCardList goes to the chart unchanged. cartTitleSize sets only the title's font size.
 */
package com.zalmetra.wav.frame.screen.charts.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.zalmetra.wav.R
import com.zalmetra.wav.ui.theme.ThemeColors
import cards.CardItem

/**
 * Shows the reverberation-time title above a fixed-height card that holds ReverberationChart for the
 * given list; colours follow isDarkMode.
 */
@Composable
fun SecondCardCardContent(
    isDarkMode: Boolean,
    cartTitleSize: TextUnit,
    firstCardList: List<CardItem>,
) {
    // Fills the parent's height and insets everything by 10 dp, stacking the title and then the
    // card from the top-left.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(10.dp), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = buildAnnotatedString {
                    // A single styled span carries colour, size and weight, so the Text itself
                    // needs no style; dark mode selects darkTitleColor and light mode selects
                    // lightTitleColor.
                    withStyle(
                        SpanStyle(
                            color = if (isDarkMode) ThemeColors.darkTitleColor else ThemeColors.lightTitleColor,
                            fontSize = cartTitleSize,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        // The title text comes from string resources, so it follows the app's
                        // resource configuration rather than any parameter of this composable.
                        append(stringResource(R.string.reverberation_time_l))
                    }
                }
            )
        }
        // The container colour comes from the Material theme's surface, not from isDarkMode, so it
        // changes only with the theme's colour scheme.
        Card(
            modifier = Modifier
                .fillMaxSize()
                .height(230.dp)
                .padding(vertical = 3.dp),
            colors = CardDefaults.cardColors(
                containerColor =
                MaterialTheme.colorScheme.surface
            )
        ) {
            // The list and the dark-mode flag received here go straight to the chart, with nothing
            // filtered on the way.
            ReverberationChart(firstCardList, isDarkMode)
        }
    }
}
