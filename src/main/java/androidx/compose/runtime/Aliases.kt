package androidx.compose.runtime

typealias ComposerImpl = Composer
typealias i_2 = Composer
typealias m = Composer

object x_2 {
    fun i(flags: Int): Int = updateChangedFlags(flags)
}

fun Composer.A(): Boolean = skipping
fun Composer.J(): Any? = rememberedValue()
fun Composer.O() = skipToGroupEnd()
fun Composer.U(key: Int) = startReplaceableGroup(key)
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.h0(value: Any?) = updateRememberedValue(value)
fun Composer.s(unused: Boolean) = endReplaceableGroup()
