/*
 * Stand-in for Firestore's user-data accumulator (data source, field transforms) under the name
 * Dispatcher's user-data parser shares; Firebase is not served. Plain.
 */
package parse

class ParseAccumulator(@JvmField val source: Int) {
    @JvmField val transforms = ArrayList<Any?>()
    @JvmField val fieldMask = LinkedHashSet<model.DocumentFieldPath>()
}
