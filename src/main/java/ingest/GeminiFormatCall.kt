/*
 * Sends one prepared formatting request to Gemini. It returns the extracted text, returns null for
 * an HTTP failure with no special meaning, or throws for busy, rejected-key and connection errors.
 * The owning DatasetFormatter supplies the HTTP client, the identity headers and the parsing of
 * the response.
 */
package ingest

import android.util.Log
import app.server.ServerOverride
import http.await
import java.io.IOException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class GeminiFormatCall(
    private val owner: DatasetFormatter,
    private val apiKey: String,
    private val requestBody: JSONObject
) {

    suspend operator fun invoke(): String? {
        val request = Request.Builder()
            .url(ServerOverride.url(
                "https://generativelanguage.googleapis.com/v1beta/models/" + "gemini-3.5-flash-lite:generateContent"
            ))
            .header("x-goog-api-key", apiKey)
            .also { owner.identity.applyTo(it) }
            .post(requestBody.toString().toRequestBody(DatasetFormatter.JSON_MEDIA_TYPE)).build()

        return try {
            owner.httpClient.newCall(request).await().use { response ->
                val body = response.body?.string().orEmpty()
                val code = response.code

                when {
                    // 429 and any 5xx are reported as busy instead of returning null.
                    code == 429 || code in 500..599 -> throw GeminiUnreachableException(
                        "Gemini is busy (HTTP $code).", null
                    )

                    // Google signals a bad key with HTTP 400 and API_KEY_INVALID
                    // in the body
                    !response.isSuccessful && (code == 401 || code == 403 || (code == 400 &&
                            (body.contains(
                                "API key not valid", ignoreCase = true
                            ) || body.contains("API_KEY_INVALID", ignoreCase = true)))) ->
                        throw GeminiKeyRejectedException(
                            "Google did not accept the API key (HTTP $code)."
                        )

                    // Other failures, such as a 404 or a 400 without the key markers, are only
                    // logged and give null.
                    !response.isSuccessful -> {
                        Log.w(
                            "DatasetFormatter", "format request failed: HTTP $code"
                        )

                        null
                    }

                    else -> owner.extractText(body)
                }
            }
        } catch (e: IOException) {
            // A network failure during the call becomes a no-connection GeminiUnreachableException.
            throw GeminiUnreachableException("No connection to Gemini.", e)
        }
    }
}
