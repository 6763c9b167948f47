/*
 * Stand-in for a bundled library's text span, as KeyComparator kind 6 orders spans by length (not
 * identified here, not served under this name). Plain.
 */
package spans

class TextSpan(@JvmField val start: Int, @JvmField val end: Int)
