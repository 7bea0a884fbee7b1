// Shrunk names used by the compiled-form code, mapped to the real Compose runtime API.
package androidx.compose.runtime

import androidx.compose.ui.node.ComposeUiNode

val Composer.a: Applier<*> get() = applier

fun Composer.A(): Boolean = skipping

typealias ComposerImpl = Composer

typealias d_2<N> = Applier<N>

typealias e3_2 = CompositionLocal<*>

internal typealias f2 = SkippableUpdater<ComposeUiNode>

fun Composer.g(value: Any?): Boolean = changed(value)

typealias g1_2 = MutableIntState

fun Composer.h0(value: Any?) = updateRememberedValue(value)

typealias i1_2<T> = MutableState<T>

typealias i_2 = Composer

fun Composer.J(): Any? = rememberedValue()

fun Composer.k0() = useNode()

fun <T> Composer.l(local: CompositionLocal<T>): T = consume(local)

typealias m = Composer

fun <T> Composer.n(factory: () -> T) = createNode(factory)

val Composer.O: Boolean get() = inserting

fun Composer.O() = skipToGroupEnd()

fun Composer.o(): CompositionLocalMap = currentCompositionLocalMap

val Composer.P: Int get() = compoundKeyHash

fun MutableIntState.r(value: Int) {
    intValue = value
}

typealias r2_2 = MutableIntState

fun Composer.s(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

@Suppress("UNCHECKED_CAST")
internal fun <T> shrunkCall(composer: Composer?, body: @Composable () -> T): T =
    (body as (Composer, Int) -> T)(composer!!, 1)

@Suppress("UNCHECKED_CAST")
internal fun <T> shrunkCast(value: Any?): T = value as T

fun Composer.U(key: Int) = startReplaceableGroup(key)

fun Composer.X() = startReusableNode()

object x_2 {
    fun i(flags: Int): Int = updateChangedFlags(flags)
}
