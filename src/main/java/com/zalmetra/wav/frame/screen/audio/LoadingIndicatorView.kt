/*
 * Shows the loading animation while an analysis result is awaited, and the dialog offered when
 * that wait times out. LoadingIndicatorView resolves the modifier from defaultBits and runs
 * LoadingIndicatorViewBody in a restart group. The body hosts an Android view made by
 * IndicatorViewFactory while a LaunchedEffect runs LoadingIndicatorWatcher. WaitForResultDialog
 * reads the waitExceedStatus that the watcher sets and offers to remove the card still waiting.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.zalmetra.wav.frame.common.CommonButton
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting

/**
 * 等待分析结果的加载动画；超过 waitExceedTimes 秒仍在等待时，controller 置为 false，
 * waitExceedStatus 置为 true。defaultBits 的第 3 位表示 modifier 取默认值
 */
fun LoadingIndicatorView(
    color: Int,
    waitExceedTimes: Int,
    indicatorName: String,
    modifier: Modifier?,
    controller: MutableState<Boolean>,
    waitExceedStatus: MutableState<Boolean>,
    composer: Composer?,
    changedBits: Int,
    defaultBits: Int
) {
    val c = composer!!.startRestartGroup(-1893415732)
    // Example: defaultBits = 8 selects a plain Modifier even if one was passed. With defaultBits =
    // 0 the given modifier is used, and a null modifier also falls back to Modifier; AudioScreen
    // passes 0 with a 60 dp size.
    val usedModifier = if (defaultBits and 0x8 != 0) Modifier else modifier ?: Modifier
    val body: @Composable (Int, Int, String, Modifier, MutableState<Boolean>, MutableState<Boolean>) -> Unit =
        ::LoadingIndicatorViewBody
    @Suppress("UNCHECKED_CAST")
    (body as (Int, Int, String, Modifier, MutableState<Boolean>, MutableState<Boolean>, Composer, Int) -> Unit)(
        color, waitExceedTimes, indicatorName, usedModifier, controller, waitExceedStatus, c, 0
    )
    // The rerun gets usedModifier, the resolved value, together with the unchanged defaultBits.
    c.endRestartGroup()?.updateScope(
        LoadingIndicatorViewRecompose(
            color, waitExceedTimes, indicatorName, usedModifier, controller, waitExceedStatus, changedBits, defaultBits
        )
    )
}

@Composable
private fun LoadingIndicatorViewBody(
    color: Int,
    waitExceedTimes: Int,
    indicatorName: String,
    modifier: Modifier,
    controller: MutableState<Boolean>,
    waitExceedStatus: MutableState<Boolean>,
) {
    // This scope belongs to the composition and is handed to the watcher, so work launched in it
    // is cancelled when the indicator leaves the screen.
    val scope = rememberCoroutineScope()
    // factory builds the view once from the indicator name and the ARGB color. update applies
    // ShowIndicatorView after creation and whenever the update block is run again.
    AndroidView(
        factory = IndicatorViewFactory(indicatorName, color),
        modifier = modifier,
        update = ShowIndicatorView
    )
    // Keyed on Unit, so the watcher starts once each time the view enters composition and counts
    // waitExceedTimes seconds from there.
    LaunchedEffect(Unit) {
        LoadingIndicatorWatcher(scope, waitExceedTimes, controller, waitExceedStatus)(this)
    }
}

/**
 * 等待分析超时的对话框；“是”删除仍在等待的卡片
 */
@Composable
fun WaitForResultDialog(
    waitExceedStatus: MutableState<Boolean>,
    language: LanguageSetting,
    radioPrimaryKey: MutableState<String>,
    dataList: SnapshotStateList<CardDataItem>,
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
) {
    // Nothing is composed while waitExceedStatus is false; while it is true, the lookup below runs
    // on each recomposition.
    if (waitExceedStatus.value) {
        // found is null when no card in dataList has the key held in radioPrimaryKey. In that case
        // the confirm button only closes the dialog.
        val found = dataList.firstOrNull { it.primaryKey == radioPrimaryKey.value }
        AlertDialog(
            onDismissRequest = WaitForResultDismiss(waitExceedStatus),
            confirmButton = {
                if (found != null) {
                    WaitForResultContentLambda(dataList, found, waitExceedStatus, language)()
                } else {
                    CommonButton(
                        onClick = WaitForResultDismiss(waitExceedStatus),
                        text = { WaitForResultYesLambda(language)() }
                    )
                }
            },
            title = title,
            text = text
        )
    }
}
