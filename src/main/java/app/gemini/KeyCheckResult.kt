/*
 * What a test of a Gemini API key found: Google accepted it, refused it, or the test could not
 * tell (no key, no connection, a server error), with the message the user is shown.
 */
package app.gemini

sealed interface KeyCheckResult {
    fun message(): String
}

object KeyAccepted : KeyCheckResult {
    override fun message() = "The key works."
}

object KeyRejected : KeyCheckResult {
    override fun message() = "Invalid key. Google did not accept it."
}

class KeyCheckFailed(private val text: String) : KeyCheckResult {
    override fun message() = text
}
