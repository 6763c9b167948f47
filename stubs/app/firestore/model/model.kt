/*
 * Stand-in for Firestore's DocumentKey under the name DispatchTask uses (Firestore is not served).
 */
package app.firestore.model

import app.collections.SortedKeySet

class DocKey(@JvmField val path: String) : Comparable<DocKey> {
    override fun compareTo(other: DocKey): Int = path.compareTo(other.path)

    companion object {
        @JvmField val EMPTY_KEY_SET = SortedKeySet(java.util.TreeSet())
    }
}
