/*
 * Stand-in for a bundled library's value with an id, as KeyComparator kind 16 orders it (not
 * identified here, not served under this name). Plain.
 */
package identified

class IdentifiedValue(@JvmField val id: Int)
