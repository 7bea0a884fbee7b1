// Shrunk names used by the compiled-form code, mapped to the real Compose runtime API.
package androidx.compose.runtime

import androidx.compose.ui.node.ComposeUiNode

fun Composer.A(): Boolean = skipping

typealias ComposerImpl = Composer

internal typealias f2 = SkippableUpdater<ComposeUiNode>

fun Composer.g(value: Any?): Boolean = changed(value)

typealias i1_2<T> = MutableState<T>

typealias i_2 = Composer

fun Composer.J(): Any? = rememberedValue()

fun <T> Composer.l(local: CompositionLocal<T>): T = consume(local)

typealias m = Composer

fun <T> Composer.n(factory: () -> T) = createNode(factory)

val Composer.O: Boolean get() = inserting

fun Composer.O() = skipToGroupEnd()

val Composer.P: Int get() = compoundKeyHash

/**
 * Ends a node when isNode is true, otherwise a replaceable group such as one opened by U; each end
 * must pair with the matching start.
 */
fun Composer.s(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/**
 * Invokes the composable body as a (Composer, Int) function with the given composer and the fixed
 * Int 1. A null composer throws NullPointerException before the body runs, so every wrapper built
 * on this needs a real composer.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> shrunkCall(composer: Composer?, body: @Composable () -> T): T =
    (body as (Composer, Int) -> T)(composer!!, 1)

@Suppress("UNCHECKED_CAST")
internal fun <T> shrunkCast(value: Any?): T = value as T

fun Composer.U(key: Int) = startReplaceableGroup(key)

object x_2 {
    fun i(flags: Int): Int = updateChangedFlags(flags)
}
