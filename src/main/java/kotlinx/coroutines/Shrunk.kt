// Shrunk names used by the compiled-form code, mapped to the real kotlinx.coroutines API (and Compose sp helpers).
package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias b0_2 = CoroutineScope

object c0_2 {
    fun b(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)
    fun d(scope: CoroutineScope): Boolean = scope.isActive
}

object e0_2 {
    fun k0(value: Double): Long = sp(value.toFloat())
    fun m0(value: Int): Long = sp(value.toFloat())
    private fun sp(value: Float): Long = 0x1_0000_0000L or (value.toRawBits().toLong() and 0xFFFF_FFFFL)
}

object i0_2 {
    fun a(timeMillis: Long, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { delay(timeMillis) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

object m0_2 {
    val b: CoroutineDispatcher get() = Dispatchers.IO
}
