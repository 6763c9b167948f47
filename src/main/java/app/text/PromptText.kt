/*
 * Makes user-given text safe to place in a model prompt as one line: control characters and line
 * breaks become spaces, runs of white space collapse to one, and the result is trimmed and cut to
 * at most maxLength characters, so text that holds only white space comes back empty.
 */
package app.text

private val CONTROL_CHARS = Regex("[\\p{Cc}\\p{Cf}\\u2028\\u2029]")
private val WHITE_SPACE = Regex("\\s+")

fun sanitizeForLlmPrompt(maxLength: Int, text: String): String =
    text.replace(CONTROL_CHARS, " ").replace(WHITE_SPACE, " ").trim().take(maxLength).trimEnd()
