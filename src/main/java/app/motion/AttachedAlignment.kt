/*
 * Value type whose two alignments are both h1.b_2.C, so any two instances compare equal and share
 * one hash code.
 */
package app.motion

import shared.Outlined

/**
 * Attached placement that uses the same alignment when minimized and when expanded.
 * */
class AttachedAlignment {
	val minimizedAlignment: h1.e_2 = h1.b_2.C
	val expandedAlignment: h1.e_2 = minimizedAlignment

	override fun equals(other: Any?): Boolean {
		if (this !== other) {
			if (other is AttachedAlignment) {
				if (minimizedAlignment == other.minimizedAlignment && expandedAlignment == other.expandedAlignment) {
					return true
				}
			}
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		// Seeds the hash with the hash of false, matching the alwaysMinimize=false that toString
		// reports.
		val seed = false.hashCode() * 31
		val partial = Outlined.hashStep(minimizedAlignment.a, seed, 31)
		return expandedAlignment.a.hashCode() + partial
	}

	override fun toString(): String =
		"Attached(alwaysMinimize=false, minimizedAlignment=" + minimizedAlignment + ", expandedAlignment=" + expandedAlignment + ")"
}
