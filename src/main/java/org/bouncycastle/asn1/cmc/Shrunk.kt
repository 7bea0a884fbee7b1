// Shrunk name used by the compiled-form code for a string concatenation helper (merged into this package by the shrinker).
package org.bouncycastle.asn1.cmc

object a_2 {
    fun c(first: String, second: String): String = first + second
}
