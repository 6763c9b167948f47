/*
 * Stand-in for Firestore's document (Firestore is not served) under the name
 * app.sort.ChainedComparator uses: an item ordered by its key once the delegate ties; and the empty
 * document-key set app.callbacks2.DelegatingCallbacks starts from.
 */
package model

class KeyedItem(@JvmField val key: Comparable<Any>)

object KeySets {
    @JvmField
    val EMPTY: collection.KeySet = collection.KeySet(collection.SortedKeyMap(java.util.TreeSet()))
}
