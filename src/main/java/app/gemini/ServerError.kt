/*
 * Server event carrying an error message, defaulting to "Unknown error".
 */
package app.gemini

data class ServerError(val message: String) : ServerEvent
