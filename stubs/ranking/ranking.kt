/*
 * Stand-in for Firestore's local document reference (a document key and a target or batch id) under
 * the name KeyComparator kinds 7 and 8 order (key then position, position then key); Firebase is not
 * served. Plain.
 */
package ranking

class RankedEntry(@JvmField val key: catalog.CatalogKey, @JvmField val position: Int)
