/*
 * Function0 wrapper whose invoke simply forwards each call to onBackPressed.
 */
package com.zalmetra.wav.frame.guides

internal class PrivatePolicyBackLambda(val onBackPressed: Function0<Unit>) : Function0<Unit> {

    override fun invoke() {
        this.onBackPressed.invoke()
    }
}
