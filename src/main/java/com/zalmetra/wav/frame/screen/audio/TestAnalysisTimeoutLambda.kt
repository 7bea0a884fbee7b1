/*
 * Shows the localized test-analysis-timeout message as a 16 sp bold Text, invoked like a function
 * through the object's invoke operator.
 */
package com.zalmetra.wav.frame.screen.audio

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalmetra.wav.R

internal object TestAnalysisTimeoutLambda {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(id = R.string.test_analysis_timeout),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
