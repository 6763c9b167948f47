/*
 * Turns text into Gemini embedding vectors with the stored API key: one embedContent request per
 * text, each retried through RetryHelper while Gemini is busy or unreachable. Document chunks are
 * embedded as retrieval documents, questions as retrieval queries; every vector has the dimension
 * the store's index declares.
 */
package embedding

import app.gemini.HttpClientHolder
import app.settings2.SecureApiKeyStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject
import yb.Identity

class Embedder(
    private val apiKeyStore: SecureApiKeyStore,
    val identity: Identity,
    private val client: OkHttpClient = HttpClientHolder.getHttpClient(),
) {
    val modelId = "gemini-embedding-2"
    val modelName: String get() = modelId

    /** One vector per text, in order. */
    suspend fun embed(texts: List<String>): List<FloatArray> {
        val apiKey = apiKeyStore.loadApiKey() ?: throw GeminiKeyMissingException()
        return texts.map { text -> request(apiKey, text, "RETRIEVAL_DOCUMENT") }
    }

    /** The vector of a search question. */
    suspend fun embed(query: String): FloatArray {
        val apiKey = apiKeyStore.loadApiKey() ?: throw GeminiKeyMissingException()
        return request(apiKey, query, "RETRIEVAL_QUERY")
    }

    suspend fun embedQuery(query: String): FloatArray = embed(query)

    /** The vector of a library picture, from its title and description. */
    suspend fun embedImage(title: String, description: String): FloatArray = embed(listOf("$title\n$description")).single()

    private suspend fun request(apiKey: String, text: String, taskType: String): FloatArray {
        val json = JSONObject()
            .put("model", "models/$modelId")
            .put("content", JSONObject().put("parts", JSONArray().put(JSONObject().put("text", text))))
            .put("taskType", taskType)
            .put("outputDimensionality", DIMENSIONS)
        val body = RetryHelper.retryWithBackoff { embedRequest(apiKey, json, client) }
        val values = JSONObject(body).getJSONObject("embedding").getJSONArray("values")
        return FloatArray(values.length()) { values.getDouble(it).toFloat() }
    }

    companion object {
        /** The dimension of the HNSW index on the stored embeddings. */
        const val DIMENSIONS = 768
        val MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
