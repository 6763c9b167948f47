/*
 * Stand-in for a bundled library's queued item, as KeyComparator kind 11 orders it by priority (not
 * identified here, not served under this name). Plain.
 */
package queue

class QueuedItem(@JvmField val priority: Int)
