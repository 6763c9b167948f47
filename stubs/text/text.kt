/*
 * Stand-in for text.StringMatchers, Kotlin's CharSequence.contains (kotlin.text, served) under a name the
 * decompiled code gives it; it hands on to the real function.
 */
package text

object StringMatchers {
    @JvmStatic
    fun containsText(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
