/*
 * Stand-in for Firestore's ImmutableSortedSet iterator under the name app.core2.CryptoParamsBuilder
 * casts to (Firestore is not served): inner is the iterator it wraps.
 */
package collect

class WrappedIterator(@JvmField val inner: Iterator<*>) : Iterator<Any?> {
    override fun hasNext(): Boolean = inner.hasNext()

    override fun next(): Any? = inner.next()
}
