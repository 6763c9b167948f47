/*
 * Posts a JSON embedding request, with the API key header plus whatever the identity adds, and
 * returns the raw response body text.
 */
package embedding

import app.server.ServerOverride
import http.await
import logging.LogSanitizer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal suspend fun Embedder.embedRequest(
    apiKey: String,
    requestJson: JSONObject,
    client: OkHttpClient,
): String {
    val request = Request.Builder()
        .url(ServerOverride.url("https://generativelanguage.googleapis.com/v1beta/models/gemini-embedding-2:embedContent"))
        .header("x-goog-api-key", apiKey)
        .apply { identity.authorize(this) }
        .post(requestJson.toString().toRequestBody(Embedder.MEDIA_TYPE))
        .build()

    val response = client.newCall(request).await()
    // use closes the response even when HttpException is thrown, and a missing body is read as an
    // empty string.
    return response.use { resp ->
        val body = resp.body?.string() ?: ""
        // The exception carries the status code and a sanitized excerpt of at most 200 body
        // characters. Retry-After seconds are converted to milliseconds, so "3" becomes 3000, and
        // a non-numeric header leaves the value null.
        if (!resp.isSuccessful) {
            throw HttpException(
                resp.code,
                "Embedding request failed (${resp.code}): ${LogSanitizer.sanitize(body.take(200))}",
                retryAfterMillis = resp.header("Retry-After")?.trim()?.toLongOrNull()?.times(1000),
            )
        }
        body
    }
}
