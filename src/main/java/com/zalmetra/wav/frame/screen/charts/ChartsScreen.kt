/*
 * Shows the chart page for one card. ChartScreen forwards to ChartsScreen, which runs
 * ChartsScreenContent in a restart group and registers ChartsScreenBody for reruns. The content
 * turns the card's results into per-band rows and picks a title size from the language.
 * ChartsScreenListBuilder then uses both to fill a LazyColumn.
 */
package com.zalmetra.wav.frame.screen.charts

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cards.CardItem
import com.zalmetra.wav.R
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting

/**
 * 图表页：导航图传入的卡片（点击的、第一个已分析的或占位卡片）
 */
@Composable
fun ChartScreen(currentItem: CardDataItem, language: LanguageSetting, isDarkMode: Boolean) {
    ChartsScreen(currentItem, language, isDarkMode, currentComposer, 0)
}

/**
 * 图表页：把卡片的结果拆成各频带的行，依次显示峰值噪声比卡片、混响时间卡片和混响时间参考表按钮
 */
fun ChartsScreen(
    cardDataItem: CardDataItem,
    language: LanguageSetting,
    isDarkMode: Boolean,
    composer: Composer?,
    changed: Int
) {
    val restart = composer!!.startRestartGroup(1360722447)
    val body: @Composable (CardDataItem, LanguageSetting, Boolean) -> Unit = ::ChartsScreenContent
    @Suppress("UNCHECKED_CAST")
    (body as (CardDataItem, LanguageSetting, Boolean, Composer, Int) -> Unit)(cardDataItem, language, isDarkMode, restart, 0)
    restart.endRestartGroup()?.updateScope(ChartsScreenBody(cardDataItem, language, isDarkMode, changed))
}

@Composable
private fun ChartsScreenContent(cardDataItem: CardDataItem, language: LanguageSetting, isDarkMode: Boolean) {
    // The localized label is read during composition and used as a remember key, so a change of
    // app language rebuilds the rows.
    val overall = stringResource(R.string.overall)
    // Rebuilt only when the card or the label changes.
    val firstCardList = remember(cardDataItem, overall) { CardItem.fromResults(cardDataItem, overall) }
    // The size is 17.sp normally and 18.sp when usesLargeFont() is true. packedValue stores it as
    // a Long, and receivers rebuild it with TextUnit(value), as FirstCardTableContentBody does.
    val cartTitleSize = (if (language.usesLargeFont()) 18.sp else 17.sp).packedValue
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp),
        content = ChartsScreenListBuilder(cardDataItem, firstCardList, cartTitleSize, language, isDarkMode, 0)
    )
}
