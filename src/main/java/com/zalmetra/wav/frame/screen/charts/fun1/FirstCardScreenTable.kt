/*
 * Draws the peak-noise-ratio table inside a card: a header row of band names over a row of values,
 * one column per CardItem. FirstCardScreenTable and FirstCardTableContent each open a restart
 * group, run a private body and register a recompose object. The card body fills itself through
 * FirstCardScreenTableContent. Font sizes and the color arrive as packed Long values and are
 * unpacked where the text is drawn.
 */
package com.zalmetra.wav.frame.screen.charts.fun1

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import cards.CardItem

/**
 * 峰值噪声比表格所在的卡片
 */
fun FirstCardScreenTable(
    firstCardList: List<CardItem>,
    contentTitleSize: Long,
    contentSize: Long,
    color: Long,
    composer: Composer?,
    changed: Int
) {
    val restart = composer!!.startRestartGroup(-1794452215)
    val body: @Composable (List<CardItem>, Long, Long, Long) -> Unit = ::FirstCardScreenTableBody
    @Suppress("UNCHECKED_CAST")
    (body as (List<CardItem>, Long, Long, Long, Composer, Int) -> Unit)(firstCardList, contentTitleSize, contentSize, color, restart, 0)
    restart.endRestartGroup()?.updateScope(FirstCardScreenTableRecompose(firstCardList, contentTitleSize, contentSize, color, changed))
}

@Composable
private fun FirstCardScreenTableBody(firstCardList: List<CardItem>, contentTitleSize: Long, contentSize: Long, color: Long) {
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // The content object is created on each composition and invoked at once with the card's
        // ColumnScope, the current composer and changed 0.
        FirstCardScreenTableContent(firstCardList, contentTitleSize, contentSize, color, 0)(this, currentComposer, 0)
    }
}

/**
 * 表格：第一行是频带，第二行是各频带的峰值噪声比
 */
fun FirstCardTableContent(
    firstCardList: List<CardItem>,
    contentTitleSize: Long,
    contentSize: Long,
    color: Long,
    composer: Composer?,
    changed: Int
) {
    val restart = composer!!.startRestartGroup(1449268373)
    val body: @Composable (List<CardItem>, Long, Long, Long) -> Unit = ::FirstCardTableContentBody
    @Suppress("UNCHECKED_CAST")
    (body as (List<CardItem>, Long, Long, Long, Composer, Int) -> Unit)(firstCardList, contentTitleSize, contentSize, color, restart, 0)
    // FirstCardTableContentRecompose reruns this function with changed or 1, so every rerun forces
    // the body.
    restart.endRestartGroup()?.updateScope(FirstCardTableContentRecompose(firstCardList, contentTitleSize, contentSize, color, changed))
}

@Composable
private fun FirstCardTableContentBody(firstCardList: List<CardItem>, contentTitleSize: Long, contentSize: Long, color: Long) {
    // color holds the packed bits of a Compose Color, so toULong restores the same color; the Long
    // of Color.Black, for example, yields black again.
    val textColor = Color(color.toULong())
    // Cell borders are 0.5 dp wide, in the text color at 30% alpha.
    val cellBorder = BorderStroke(0.5.dp, textColor.copy(alpha = 0.3f))
    Column(modifier = Modifier.fillMaxWidth()) {
        // Both rows iterate the same list with weight(1f) per cell, so each band's header and
        // value share one column. With five items, each column takes one fifth of the width, and
        // an empty list leaves both rows empty.
        Row(modifier = Modifier.fillMaxWidth()) {
            firstCardList.forEach { row ->
                Text(
                    text = row.band,
                    modifier = Modifier.weight(1f).border(cellBorder).padding(vertical = 6.dp),
                    color = textColor,
                    fontSize = TextUnit(contentTitleSize),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }
        // The value row shows noisePeakRate as given, at contentSize and normal weight.
        Row(modifier = Modifier.fillMaxWidth()) {
            firstCardList.forEach { row ->
                Text(
                    text = row.noisePeakRate,
                    modifier = Modifier.weight(1f).border(cellBorder).padding(vertical = 6.dp),
                    color = textColor,
                    fontSize = TextUnit(contentSize),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
