/*
 * Stand-in for a bundled library's ordered value, as KeyComparator kind 15 orders it, highest order
 * first (not identified here, not served under this name). Plain.
 */
package named

class NamedValue(@JvmField val order: Int)
