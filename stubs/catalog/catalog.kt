/*
 * Stand-in for a bundled library's catalog entries under the names SortOrder orders (kinds 3 and 4,
 * by sortKey) and KeyComparator orders (below); the library is not identified here and is not
 * served under these names. Plain.
 */
package catalog

class CatalogItem(@JvmField val sortKey: Comparable<*>?)

class CatalogGroup(@JvmField val sortKey: Comparable<*>?)

// Also the entry types KeyComparator orders: CatalogEntry by its version's number, then name (kind
// 10); CatalogKey, a document key compared with compareWith (kinds 7, 8, 12); CatalogKeys.keyOf, the
// key of a CatalogItem (kind 13, which orders items by key).
class CatalogVersion(@JvmField val number: Long)

class CatalogEntry(@JvmField val version: CatalogVersion, @JvmField val name: String)

class CatalogKey(@JvmField val path: String) {
    fun compareWith(other: CatalogKey): Int = path.compareTo(other.path)
}

object CatalogKeys {
    @JvmStatic fun keyOf(item: CatalogItem): CatalogKey = CatalogKey(item.sortKey.toString())
}
