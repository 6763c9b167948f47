/*
 * A picture's description is missing or empty after cleaning; the message is shown to the user.
 */
package app.memory

class DescriptionException(message: String, cause: Throwable?) : Exception(message, cause)
