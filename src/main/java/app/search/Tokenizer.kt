/*
 * Lowercases text, splits on runs of non-letter, non-mark, non-digit characters and drops single
 * letters, so "A 5 b2" yields [5, b2].
 */
package app.search

object Tokenizer {
    val TOKEN_SEPARATOR = Regex("[^\\p{L}\\p{M}\\p{N}]+")

    fun tokenize(text: String): List<String> {
        val result = ArrayList<String>()
        for (s in TOKEN_SEPARATOR.split(text.lowercase())) {
            if (s.length > 1) result.add(s)
            else if (s.length == 1 && s[0].isDigit()) result.add(s) }
        return result }
}
