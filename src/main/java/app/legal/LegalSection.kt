/*
 * A heading and its text, as the help answers and the legal pages hold them: the same pair the
 * legal pages build (kotlin.Pair), so both destructure alike.
 */
package app.legal

typealias LegalSection<A, B> = Pair<A, B>
