/*
 * Stand-in for Firestore's document (Firestore is not served) under the name
 * app.sort.ChainedComparator uses: an item ordered by its key once the delegate ties.
 */
package model

class KeyedItem(@JvmField val key: Comparable<Any>)
