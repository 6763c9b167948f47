/*
 * Stand-in for a bundled library's timed item under the name SortOrder kind 8 orders by time (not
 * identified here, not served under this name). Plain.
 */
package timing

class TimedItem(@JvmField val time: Long)
