// Shrunk names used by the compiled-form code, mapped to the real kotlinx.coroutines API.
package kotlinx.coroutines.internal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object o_2 {
    val a: MainCoroutineDispatcher get() = Dispatchers.Main
}
