package embedding

import java.io.IOException

// Exceptions

class HttpException(val statusCode: Int, message: String, val retryAfterMillis: Long?) : IOException(message)

/** No Gemini API key is stored. */
class GeminiKeyMissingException : Exception("No Gemini API key is saved.")

/** A failure that trying again cannot mend. */
open class NonRetryableException(message: String, cause: Throwable? = null) : Exception(message, cause)

/** A failure that stayed after every retry. */
class RetryExhaustedException(cause: Exception) : IOException(cause.message, cause)
