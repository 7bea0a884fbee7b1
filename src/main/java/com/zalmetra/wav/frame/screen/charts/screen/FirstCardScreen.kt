/*
 * Wraps FirstCardScreenContent in a full-width card padded by 4 dp. It hands that content font
 * sizes chosen by language, the theme's onSurface color, the dark-mode flag and the title size.
 * FirstCardScreen opens a restart group and runs FirstCardScreenBody inside it. It then registers
 * a restart lambda so the group can be rerun with the same arguments.
 */
package com.zalmetra.wav.frame.screen.charts.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cards.CardItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting

/**
 * 峰值噪声比卡片：标题、低于 40 dB 的提示和各频带的表格
 */
fun FirstCardScreen(
    firstCardList: List<CardItem>,
    cartTitleSize: Long,
    language: LanguageSetting,
    isDarkMode: Boolean,
    composer: Composer?,
    changed: Int
) {
    // composer must not be null; the !! throws otherwise.
    val restart = composer!!.startRestartGroup(-1151464331)
    val body: @Composable (List<CardItem>, Long, LanguageSetting, Boolean) -> Unit = ::FirstCardScreenBody
    @Suppress("UNCHECKED_CAST")
    (body as (List<CardItem>, Long, LanguageSetting, Boolean, Composer, Int) -> Unit)(
        firstCardList, cartTitleSize, language, isDarkMode, restart, 0
    )
    // FirstCardScreenRecompose keeps the caller's changed value, which the body never receives.
    // updateScope runs only when endRestartGroup returns a scope.
    restart.endRestartGroup()?.updateScope(FirstCardScreenRecompose(firstCardList, cartTitleSize, language, isDarkMode, changed))
}

@Composable
private fun FirstCardScreenBody(firstCardList: List<CardItem>, cartTitleSize: Long, language: LanguageSetting, isDarkMode: Boolean) {
    // Sizes travel as packed Long values: 16 and 15 sp for languages that use a large font, 15 and
    // 14 sp otherwise.
    val contentTitleSize = (if (language.usesLargeFont()) 16.sp else 15.sp).packedValue
    val contentSize = (if (language.usesLargeFont()) 15.sp else 14.sp).packedValue
    val color = MaterialTheme.colorScheme.onSurface.value.toLong()
    Card(modifier = Modifier.fillMaxWidth().padding(4.dp)) {
        FirstCardScreenContent(firstCardList, contentTitleSize, contentSize, color, isDarkMode, cartTitleSize)(this, currentComposer, 0)
    }
}
