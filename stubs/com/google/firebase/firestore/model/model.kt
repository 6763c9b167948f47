/*
 * Stand-in for Firestore's document model (com.google.firebase.firestore.model; Firebase is not
 * served), as app.query's stages read it: MutableDocument a document by its key, Values the value
 * helpers (encodeValue, NULL_VALUE, compare: null before booleans before numbers before strings,
 * then by value within a kind).
 */
package com.google.firebase.firestore.model

import com.google.firestore.v1.Value

class MutableDocument(@JvmField val key: String)

object Values {
    @JvmField val NULL_VALUE: Value = Value.of(null)

    @JvmStatic fun encodeValue(value: Long): Value = Value.of(value)

    @JvmStatic fun compare(left: Value, right: Value): Int {
        val a = left.value
        val b = right.value
        val kinds = compareValues(kind(a), kind(b))
        if (kinds != 0) return kinds
        return when (a) {
            null -> 0
            is Boolean -> a.compareTo(b as Boolean)
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            else -> a.toString().compareTo(b.toString())
        }
    }

    private fun kind(value: Any?): Int = when (value) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        else -> 3
    }
}
