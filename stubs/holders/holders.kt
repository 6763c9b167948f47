/*
 * Stand-in for a bundled library's three-value holder under the name TaskRunnable kind 20 reads
 * (not served under this name).
 */
package holders

class ValueTriple(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?)
