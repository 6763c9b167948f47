/*
 * Stand-in for ObjectBox's model constants (io.objectbox.model), because ObjectBox's native library is
 * not served for Arm. Only the values MyObjectBox names, with ObjectBox's numbers.
 */
package io.objectbox.model

object EntityFlags {
    const val USE_NO_ARG_CONSTRUCTOR = 1
}

object PropertyFlags {
    const val ID = 1
    const val NON_PRIMITIVE_TYPE = 2
    const val NOT_NULL = 4
    const val INDEXED = 8
}

object PropertyType {
    const val Bool: Short = 1
    const val Int: Short = 5
    const val Long: Short = 6
    const val Float: Short = 7
    const val String: Short = 9
    const val FloatVector: Short = 28
}

object HnswDistanceType {
    /** 1 - cosine similarity of the two vectors: 0 for the same direction, up to 2 for opposite ones. */
    const val Cosine: Short = 2
}
