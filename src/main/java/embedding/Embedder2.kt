/*
 * The embedding service as the setup screen sees it: the key store, the HTTP client, and a key
 * test that sends one small embedContent request with the key and reads Google's answer.
 */
package embedding

import app.gemini.KeyAccepted
import app.gemini.KeyCheckFailed
import app.gemini.KeyCheckResult
import app.gemini.KeyRejected
import app.server.ServerOverride
import app.settings2.SecureApiKeyStore
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class Embedder2(val keyStore: SecureApiKeyStore, val client: OkHttpClient) {
    /** Tests [key], or the stored key when it is null. */
    suspend fun testKey(key: String?): KeyCheckResult = withContext(Dispatchers.IO) {
        val apiKey = key ?: keyStore.load() ?: return@withContext KeyCheckFailed("No key is saved yet.")
        val body = JSONObject()
            .put("content", JSONObject().put("parts", JSONArray().put(JSONObject().put("text", "key check"))))
            .toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder()
            .url(ServerOverride.url("https://generativelanguage.googleapis.com/v1beta/models/gemini-embedding-2:embedContent"))
            .header("x-goog-api-key", apiKey)
            .post(body)
            .build()
        try {
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                when {
                    response.isSuccessful -> KeyAccepted
                    // Google answers an unknown key with 400 "API key not valid", a blocked one
                    // with 401 or 403.
                    response.code == 401 || response.code == 403 ||
                        (response.code == 400 && text.contains("API key not valid")) -> KeyRejected
                    else -> KeyCheckFailed("Google could not check the key right now (error ${response.code}). Try again later.")
                }
            }
        } catch (e: IOException) {
            KeyCheckFailed("Could not reach Google. Check the internet connection and try again.")
        }
    }
}
