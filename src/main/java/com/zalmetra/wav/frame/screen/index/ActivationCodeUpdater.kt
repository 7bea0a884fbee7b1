/*
 * Acts as a one-argument callback that overwrites the held Compose state with each new string, so
 * readers of that state recompose.
 */
package com.zalmetra.wav.frame.screen.index

import androidx.compose.runtime.MutableState
import kotlin.Unit

internal class ActivationCodeUpdater(
  private val activationCode: MutableState<String>,
) : Function1<String, Unit> {
  override fun invoke(value: String): Unit {
    activationCode.value = value
  }
}
