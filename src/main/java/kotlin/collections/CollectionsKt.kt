/*
 * Forwarding wrappers over Kotlin collection extensions for zipping, adding, searching, dropping,
 * joining, min/max, removal, sorting and conversion to primitive arrays. Of these, a, b, c, j, p,
 * q, r and s modify an argument, and the rest leave their inputs untouched.
 */
package kotlin.collections

import androidx.compose.ui.node.l_2

import java.util.ArrayList
import java.util.EnumSet
import java.util.LinkedHashSet

import kotlin.Function
import kotlin.ranges.CharRange
import kotlin.sequences.Sequence

fun A(
    list: List<Any?>,
    other: ArrayList<Any?>
): List<Pair<Any?, Any?>> {
    // Pairs stop at the shorter input: [1, 2, 3] zipped with [a, b] gives [(1, a), (2, b)].
    return list.zip(other)
}

fun a(
    list: ArrayList<Any?>,
    elements: Array<Any?>
) {
    list.addAll(elements)
}

fun b(
    collection: MutableCollection<Any?>,
    elements: Iterable<Any?>
) {
    collection.addAll(elements)
}

fun c(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
    collection.addAll(elements)
}

fun <T : Comparable<T>> d(list: List<T?>, element: T?): Int {
    // The list must be sorted ascending; a missing element returns -(insertion point) - 1, so
    // searching 4 in [1, 3, 5] returns -3.
    return list.binarySearch(element)
}

fun e(iterable: Iterable<*>): Int {
    // Gives the exact size for collections and a fixed estimate of 10 for any other iterable.
    return if (iterable is Collection<*>) iterable.size else 10
}

fun f(list: List<Any?>, count: Int): List<Any?> {
    return list.drop(count)
}

fun g(list: List<Any?>): List<Any?> {
    return list.dropLast(1)
}

fun h(set: LinkedHashSet<Any?>): Any? {
    // Returns the earliest inserted element; throws NoSuchElementException on an empty set.
    return set.first()
}

fun i(list: List<Any?>, other: List<Any?>): Set<Any?> {
    // The result keeps the first list's order and drops duplicates: [1, 2, 2, 3] with [2, 3] gives
    // {2, 3}.
    return list.intersect(other)
}

/**
 * Appends to builder and returns it. Mask 18 uses ", " and no limit but keeps the caller's
 * transform; with bit 2 clear, a null separator throws at `!!`.
 */
fun j(
    iterable: Iterable<Any?>,
    builder: StringBuilder,
    separator: String?,
    limit: Int,
    transform: ((Any?) -> CharSequence)?,
    defaultMask: Int
): Appendable {
    // defaultMask bits select the library defaults: 2 separator, 16 limit, 64 transform
    return iterable.joinTo(
        builder,
        separator = if ((defaultMask and 2) != 0) ", " else separator!!,
        limit = if ((defaultMask and 16) != 0) -1 else limit,
        transform = if ((defaultMask and 64) != 0) null else transform
    )
}

/**
 * Mask 47 sets all five bits and gives plain joinToString() output. When bit 1, 2 or 4 is clear,
 * the matching string must be non-null.
 */
fun k(
    iterable: Iterable<Any?>,
    separator: String?,
    prefix: String?,
    postfix: String?,
    limit: Int,
    transform: ((Any?) -> CharSequence)?,
    defaultMask: Int
): String {
    // defaultMask bits select the library defaults: 1 separator, 2 prefix, 4 postfix, 8 limit, 32 transform
    return iterable.joinToString(
        separator = if ((defaultMask and 1) != 0) ", " else separator!!,
        prefix = if ((defaultMask and 2) != 0) "" else prefix!!,
        postfix = if ((defaultMask and 4) != 0) "" else postfix!!,
        limit = if ((defaultMask and 8) != 0) -1 else limit,
        transform = if ((defaultMask and 32) != 0) null else transform
    )
}

/**
 * Both l and m return null for an empty list.
 */
fun <T : Comparable<T>> l(list: List<T>): T? {
    return list.maxOrNull()
}

fun <T : Comparable<T>> m(list: ArrayList<T>): T? {
    return list.minOrNull()
}

/**
 * Removes only the first occurrence of element and returns a new list.
 */
fun n(list: List<Any?>, element: Function<*>?): List<Any?> {
    return list.minus(element)
}

fun o(range: CharRange, other: CharRange): List<Char> {
    // Concatenates the characters of both ranges: 'a'..'c' plus 'x'..'y' gives [a, b, c, x, y].
    return range.plus(other)
}

/**
 * Removes every element matching predicate in place; the Boolean result is discarded, as it is in
 * q.
 */
fun p(
    iterable: MutableIterable<Any?>,
    predicate: (Any?) -> Boolean
) {
    iterable.removeAll(predicate)
}

fun q(
    list: MutableList<Any?>,
    predicate: (Any?) -> Boolean
) {
    list.removeAll(predicate)
}

fun r(list: ArrayList<Any?>): Any? {
    // Returns null instead of throwing when the list is empty.
    return list.removeFirstOrNull()
}

fun <E : Enum<E>> s(set: EnumSet<E>, predicate: (E) -> Boolean) {
    set.retainAll(predicate)
}

fun t(list: List<Any?>): List<Any?> {
    return list.reversed()
}

fun u(list: ArrayList<Any?>): Any? {
    // Throws unless the list holds exactly one element.
    return list.single()
}

fun <T : Comparable<T>> v(list: List<T>): List<T> {
    return list.sorted()
}

fun w(
    iterable: Iterable<Any?>,
    comparator: l_2
): List<Any?> {
    // Stable sort into a new list, ordered by comparator; the input is untouched.
    return iterable.sortedWith(comparator)
}

/**
 * Unboxes each element into a new primitive array of the same size, as y and z also do.
 */
fun x(list: List<Float>): FloatArray {
    return list.toFloatArray()
}

fun y(list: ArrayList<Int>): IntArray {
    return list.toIntArray()
}

fun z(list: ArrayList<Long>): LongArray {
    return list.toLongArray()
}
