/*
 * Click action that inverts the shared showMore state, switching ExpandableText between its full
 * and collapsed forms.
 */
package com.zalmetra.wav.frame.common

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class ExpandableTextToggleAction(

    private val showMore: MutableState<Boolean>

) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        showMore.value = !showMore.value
    }
}
