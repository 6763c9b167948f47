/*
 * Stand-in for a bundled library's ranked item, as KeyComparator kind 5 orders it by rank (not
 * identified here, not served under this name). Plain.
 */
package items

class SortableItem(@JvmField val rank: Int)
