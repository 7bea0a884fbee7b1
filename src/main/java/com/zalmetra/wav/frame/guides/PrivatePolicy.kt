/*
 * Builds the privacy policy guide page as a column. The policy web page takes all the height left
 * over, and the two footer buttons sit below it. The public entry opens a restart group, draws the
 * body and registers PrivatePolicyRestart, which calls back in with the same callback, network
 * state and language.
 */
package com.zalmetra.wav.frame.guides

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zalmetra.wav.R
import com.zalmetra.wav.frame.common.BottomButtonText
import com.zalmetra.wav.model.seeting.system.LanguageSetting

/**
 * 隐私政策引导页：网页下方“不同意”退出应用，“同意”（仅联网时可用）调用 onBackPressed
 */
fun PrivatePolicy(
    onBackPressed: () -> Unit,
    networkState: MutableState<Boolean>,
    language: LanguageSetting,
    composer: Composer?,
    changed: Int
) {
    val c = composer!!.startRestartGroup(-402372370)
    val body: @Composable (() -> Unit, MutableState<Boolean>, LanguageSetting) -> Unit = ::PrivatePolicyBody
    @Suppress("UNCHECKED_CAST")
    (body as (() -> Unit, MutableState<Boolean>, LanguageSetting, Composer, Int) -> Unit)(
        onBackPressed, networkState, language, c, 0
    )
    c.endRestartGroup()?.updateScope(PrivatePolicyRestart(onBackPressed, networkState, language, changed))
}

@Composable
private fun PrivatePolicyBody(onBackPressed: () -> Unit, networkState: MutableState<Boolean>, language: LanguageSetting) {
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) lets the web page fill whatever height the button row leaves. The zero
        // defaults mask keeps this modifier instead of the empty one.
        PrivatePolicyContents(language, Modifier.weight(1f), currentComposer, 0, 0)
        // With defaults 0, the passed PrivatePolicyExitLambda is used on the left. The right
        // button, which wraps onBackPressed, stays disabled while networkState is false.
        BottomButtonText(
            language,
            networkState,
            PrivatePolicyExitLambda,
            PrivatePolicyBackLambda(onBackPressed),
            stringResource(R.string.disagree),
            stringResource(R.string.agree),
            currentComposer,
            0,
            0
        )
    }
}
