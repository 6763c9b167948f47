/*
 * Stand-in for a bundled library's catalog entries under the names SortOrder orders (kinds 3 and 4,
 * by sortKey); the library is not identified here and is not served under these names. Plain.
 */
package catalog

class CatalogItem(@JvmField val sortKey: Comparable<*>?)

class CatalogGroup(@JvmField val sortKey: Comparable<*>?)
