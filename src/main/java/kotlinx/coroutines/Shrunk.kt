// Shrunk names used by the compiled-form code, mapped to the real kotlinx.coroutines API.
package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias b0_2 = CoroutineScope

object i0_2 {
    fun a(timeMillis: Long, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { delay(timeMillis) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
