/*
 * Singleton callback that terminates the running process with exit status 0 when invoked.
 */
package com.zalmetra.wav.frame.guides

import kotlin.system.exitProcess

internal object PrivatePolicyExitLambda : Function0<Unit> {
    override fun invoke() {
        exitProcess(0)
    }
}
