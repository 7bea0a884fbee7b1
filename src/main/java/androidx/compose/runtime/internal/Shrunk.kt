// Shrunk names used by the compiled-form code, mapped to the real Compose runtime API.
package androidx.compose.runtime.internal

fun a_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
