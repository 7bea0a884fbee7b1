/*
 * Forwarding wrappers over Kotlin array copyInto, fill, joinTo, plus and sortWith, some fixing
 * offsets, bounds or fill values. Copies throw when a range falls outside source or destination.
 */
package kotlin.collections

import androidx.compose.runtime.collection.a_2
import fill.FillValue
import java.util.Comparator

fun a(source: CharArray, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * Copies indices 0 until endIndex to the start of destination; endIndex 3 fills destination[0..2].
 */
fun b(source: FloatArray, destination: FloatArray, endIndex: Int) {
    source.copyInto(destination, 0, 0, endIndex)
}

fun c(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun d(
    source: LongArray,
    destination: LongArray,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int
) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun e(
    source: ShortArray,
    destination: ShortArray,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int
) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun f(
    source: ByteArray,
    destination: ByteArray,
    startIndex: Int,
    endIndex: Int
) {
    // Copies startIndex until endIndex to the start of destination; startIndex 2 and endIndex 5
    // write destination[0..2].
    source.copyInto(destination, 0, startIndex, endIndex)
}

fun g(source: FloatArray, destination: FloatArray) {
    // Always copies exactly six floats, so both arrays need a length of at least 6.
    source.copyInto(destination, 0, 0, 6)
}

/**
 * Example: endIndex 4 with mask 0 copies four ints, while mask 8 copies all of source, so
 * destination must then be at least source.size long.
 */
fun h(source: IntArray, destination: IntArray, endIndex: Int, defaultMask: Int) {
    // bit 8 of defaultMask makes the copy run to the end of the source
    source.copyInto(destination, 0, 0, if ((defaultMask and 8) != 0) source.size else endIndex)
}

fun i(
    source: Array<Any?>,
    destination: Array<Any?>,
    endIndex: Int
): Array<Any?> {
    return source.copyInto(destination, 0, 0, endIndex)
}

fun j(array: Array<Any?>, element: FillValue?, fromIndex: Int, toIndex: Int) {
    array.fill(element, fromIndex, toIndex)
}

fun k(array: IntArray) {
    array.fill(-1)
}

fun l(array: LongArray) {
    array.fill(-9187201950435737472L)
}

fun m(array: Array<Any?>) {
    array.fill(null)
}

fun n(
    array: Array<Any?>,
    builder: StringBuilder,
    transform: ((Any?) -> CharSequence)?
) {
    // Uses the default ", " separator, so [1, 2] appends "<1, 2>".
    array.joinTo(
        builder,
        prefix = "<",
        postfix = ">",
        transform = transform
    )
}

fun o(array: Array<Any?>): String {
    return array.joinToString()
}

fun p(array: Array<Any?>, element: a_2?): Array<Any?> {
    // Returns a new array one element longer with element at the end; the input array is
    // unchanged.
    return array.plus(element)
}

fun q(
    array: Array<Any?>,
    comparator: Comparator<in Any?>,
    toIndex: Int
) {
    // Sorts only indices 0 until toIndex in place; elements from toIndex onward keep their
    // positions.
    array.sortWith(comparator, 0, toIndex)
}
