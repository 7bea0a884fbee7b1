/*
 * Parameterless click action that ends the whole process with exit status 0.
 */
package com.zalmetra.wav.frame.common

import kotlin.jvm.internal.Lambda
import kotlin.system.exitProcess

internal object BottomButtonExitAction : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        exitProcess(0)
    }
}
