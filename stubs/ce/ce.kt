/*
 * Stand-in for the Kotlin standard library's text helpers under the shrunk package ce (the
 * decompiled Java calls them by shrunk names); each member hands on to the real function.
 */
package ce

object h_2 {
    /** isNullOrBlank. */
    @JvmStatic
    fun L0(text: CharSequence?): Boolean = text.isNullOrBlank()

    /** contains(other, ignoreCase). */
    @JvmStatic
    fun B0(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}

/** StringsKt: q0 is endsWith. */
object o_2 {
    @JvmStatic fun q0(text: String, suffix: String): Boolean = text.endsWith(suffix)
}
