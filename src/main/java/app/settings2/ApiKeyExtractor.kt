/*
 * Finds a Gemini API key in what the user typed or pasted: "AIza" and 35 more key characters,
 * even with other text around it.
 */
package app.settings2

object ApiKeyExtractor {
    private val KEY = Regex("AIza[0-9A-Za-z_-]{35}")

    /** The first complete key in [text], or null when there is none. */
    fun extract(text: String?): String? = text?.let { KEY.find(it)?.value }
}
