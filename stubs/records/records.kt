/*
 * Stand-in for a bundled library's records, as KeyComparator kind 18 orders them: a SortRecord that
 * is also a KeyedRecord, by key (not identified here, not served under these names). Plain.
 */
package records

interface SortRecord

open class KeyedRecord(@JvmField val key: String) : SortRecord
