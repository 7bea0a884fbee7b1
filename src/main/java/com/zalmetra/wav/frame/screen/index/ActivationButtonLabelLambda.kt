/*
 * Composable content with a RowScope receiver that renders the fixed label text for an activation
 * button.
 */
package com.zalmetra.wav.frame.screen.index

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ActivationButtonLabelLambda: @Composable RowScope.() -> Unit = {
  Text("激活")
}
