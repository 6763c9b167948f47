/*
 * Stand-in for net.FailureMarker, a shrunk holder of a bundled library not identified here (not
 * served under this name), as ScrollClamp's failure listener uses it: lastValue, an AtomicLong the
 * listener publishes its stored value to. Plain.
 */
package net

class FailureMarker(@JvmField val lastValue: Any?)
