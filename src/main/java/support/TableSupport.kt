/*
 * Turns a failure of the embedding step into the message the user sees, and says whether trying
 * again later may help: only a Gemini that could not be reached or stayed busy.
 */
package support

import embedding.GeminiKeyMissingException
import embedding.HttpException
import embedding.RetryExhaustedException
import java.io.IOException

object TableSupport {
    fun userMessage(error: Exception): String = when {
        error is GeminiKeyMissingException -> "Add your Gemini API key in Settings, then press Retry."
        error is HttpException && (error.statusCode == 401 || error.statusCode == 403 ||
            (error.statusCode == 400 && error.message.orEmpty().contains("API key not valid", ignoreCase = true))) ->
            "Google did not accept the API key. Check it in Settings, then press Retry."
        isRetryable(error) -> "Could not reach Gemini to prepare this document. It will try again by itself."
        else -> "The document could not be prepared. Please try again."
    }

    fun isRetryable(error: Exception): Boolean =
        error is RetryExhaustedException || (error is IOException && error !is HttpException)
}
