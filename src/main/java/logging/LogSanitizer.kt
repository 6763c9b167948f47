/*
 * Makes server text safe to put in an error message or log: anything shaped like a Google API key
 * is masked and line breaks become spaces.
 */
package logging

object LogSanitizer {
    private val API_KEY = Regex("AIza[0-9A-Za-z_\\-]{20,}")

    fun sanitize(text: String): String = API_KEY.replace(text, "[key]").replace(Regex("\\s*\\n\\s*"), " ")
}
