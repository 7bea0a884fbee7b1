/*
 * Shows a card for the reverberation-time reference table and the dialog that holds it.
 * MixTableBody owns a remembered showingDialog flag that starts false and hands it to the card's
 * content. SecondCardInfoScreen composes an AlertDialog only while the flag it is given is true.
 * ReverbRationRefer renders the table from a string resource split into room and time columns.
 * Each public entry opens a restart group, calls its private body with the restart composer, and
 * registers a lambda that holds its arguments for reruns.
 */
package com.zalmetra.wav.frame.screen.charts.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.zalmetra.wav.R
import com.zalmetra.wav.model.seeting.system.LanguageSetting

/**
 * 混响时间参考表按钮；点击后打开参考表对话框
 */
fun MixTable(language: LanguageSetting, isDarkMode: Boolean, composer: Composer?, changed: Int) {
    val restart = composer!!.startRestartGroup(-2112036489)
    val body: @Composable (LanguageSetting) -> Unit = ::MixTableBody
    @Suppress("UNCHECKED_CAST")
    (body as (LanguageSetting, Composer, Int) -> Unit)(language, restart, 0)
    restart.endRestartGroup()?.updateScope(MixTableRecompose(language, isDarkMode, changed))
}

@Composable
private fun MixTableBody(language: LanguageSetting) {
    // Remembered, so the flag keeps its value across recompositions of this card; it starts false,
    // so no dialog shows at first.
    val showingDialog = remember { mutableStateOf(false) }
    Card(modifier = Modifier.fillMaxWidth().padding(4.dp)) {
        MixTableCardContent(showingDialog, language)(this, currentComposer, 0)
    }
}

/**
 * 混响时间参考表对话框：参考表和温馨提示，一个关闭按钮
 */
fun SecondCardInfoScreen(showingDialog: MutableState<Boolean>, language: LanguageSetting, composer: Composer?, changed: Int) {
    val restart = composer!!.startRestartGroup(725916021)
    val body: @Composable (MutableState<Boolean>, LanguageSetting) -> Unit = ::SecondCardInfoScreenBody
    @Suppress("UNCHECKED_CAST")
    (body as (MutableState<Boolean>, LanguageSetting, Composer, Int) -> Unit)(showingDialog, language, restart, 0)
    restart.endRestartGroup()?.updateScope(ShowDialogContent(showingDialog, language, changed))
}

@Composable
private fun SecondCardInfoScreenBody(showingDialog: MutableState<Boolean>, language: LanguageSetting) {
    if (showingDialog.value) {
        // The dismiss handler is remembered with showingDialog as its key, so the same handler
        // object is reused until a different state object is passed in.
        AlertDialog(
            onDismissRequest = remember(showingDialog) { DismissDialogOnClick(showingDialog) },
            confirmButton = { ShowInfoDialogContent(showingDialog, 0, language)(currentComposer, 0) },
            title = { SecondCardInfoLabel(currentComposer, 0) },
            text = { InfoListContent(language)(currentComposer, 0) }
        )
    }
}

/**
 * 混响时间参考表：各类房间的推荐混响时间
 */
fun ReverbRationRefer(language: LanguageSetting, textTitleSize: Long, textFontSize: Long, composer: Composer?, changed: Int) {
    val restart = composer!!.startRestartGroup(-1493360733)
    // Only the two sizes reach the body; language is kept just for the restart lambda.
    val body: @Composable (Long, Long) -> Unit = ::ReverbRationReferBody
    @Suppress("UNCHECKED_CAST")
    (body as (Long, Long, Composer, Int) -> Unit)(textTitleSize, textFontSize, restart, 0)
    restart.endRestartGroup()?.updateScope(ReverbRationReferRecompose(language, textTitleSize, textFontSize, changed))
}

@Composable
private fun ReverbRationReferBody(textTitleSize: Long, textFontSize: Long) {
    // Every line of the resource becomes one row, so a trailing newline yields a last row with
    // empty text.
    val rows = stringResource(R.string.hunxianshijian).split('\n')
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            stringResource(R.string.recommended_reverberation_times),
            fontSize = TextUnit(textTitleSize),
            fontWeight = FontWeight.Bold
        )
        rows.forEach { row ->
            val room = row.substringBefore(':')
            // Splits at the first colon: "Hall: 1.5 s" gives room "Hall" and time "1.5 s". A row
            // without a colon keeps its whole text as the room and gets an empty time. Only the
            // time is trimmed.
            val time = row.substringAfter(':', "").trim()
            Row(modifier = Modifier.fillMaxWidth().padding(top = 4.dp)) {
                // Both cells weigh 1f, so room and time get equal halves of the row.
                Text(room, modifier = Modifier.weight(1f), fontSize = TextUnit(textFontSize))
                Text(time, modifier = Modifier.weight(1f), fontSize = TextUnit(textFontSize))
            }
        }
    }
}
