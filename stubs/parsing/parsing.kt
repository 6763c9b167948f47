/*
 * Stand-in for Firestore's user-data parse context under the name Dispatcher's user-data parser
 * uses; Firebase is not served. Plain: the field mask is kept in the accumulator.
 */
package parsing

import model.DocumentFieldPath
import parse.ParseAccumulator

class ParseContext(@JvmField val accumulator: ParseAccumulator, @JvmField val path: DocumentFieldPath?, @JvmField val arrayElement: Boolean) {
    /** Set, MergeSet and Update (sources 1 to 3) write. */
    fun isWrite(): Boolean = accumulator.source in 1..3

    fun createError(reason: String): RuntimeException {
        val where = if (path == null || path.isEmpty()) "" else " (found in field " + path.segments.joinToString(".") + ")"
        return IllegalArgumentException("Invalid data. $reason$where")
    }

    fun addToFieldMask(field: DocumentFieldPath) {
        accumulator.fieldMask.add(field)
    }

    fun checkSegment(segment: String) {
        if (segment.isEmpty()) throw createError("Document fields must not be empty")
        if (isWrite() && segment.startsWith("__") && segment.endsWith("__")) {
            throw createError("Document fields cannot begin and end with \"__\"")
        }
    }
}
