/*
 * Turns one stored document into a structured section by asking the model to reshape it.
 * formatDocument loads the API key and packs the document as a request part according to its type.
 * It sends that part with the fixed format instructions through GeminiFormatCall on the IO
 * dispatcher, which returns the answer text as the sections it proposes. Oversized, empty,
 * cut-off or unreadable cases end in null, and only a missing key throws.
 */
package ingest

import android.util.Base64
import android.util.Log
import app.gemini.HttpClientHolder
import embedding.GeminiKeyMissingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.settings2.SecureApiKeyStore
import okhttp3.MediaType.Companion.toMediaType
import org.json.JSONArray
import org.json.JSONObject
import yb.Identity
import java.util.concurrent.TimeUnit

/**
 * Shapes a stored source into a dataset by sending it to the model: PDFs go up as inline bytes,
 * every other source type as its extracted text.
 */
class DatasetFormatter(
    private val apiKeyStore: SecureApiKeyStore,
    internal val identity: Identity
) : SectionFormatter {

    // A dedicated client with longer timeouts, built from the shared one so it shares its connection pool.
    internal val httpClient = HttpClientHolder.getHttpClient().newBuilder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.MINUTES)
        .writeTimeout(6, TimeUnit.MINUTES)
        .build()

    override suspend fun formatDocument(source: StoredSource, text: DispatcherState?): String? {
        val apiKey = apiKeyStore.loadApiKey() ?: throw GeminiKeyMissingException()
        val part = when (source.type) {
            // PDFs go up as raw bytes, up to 10 MiB.
            DocumentFormat.PDF -> {
                // The recorded size is checked before readBytes, so an oversized file is never
                // loaded; Base64 then grows the payload by a third, e.g. 10,485,760 bytes become
                // 13,981,016 characters.
                if (source.sizeBytes > 10_485_760L) return null
                val pdfBytes = source.file.readBytes()
                JSONObject().put(
                    "inline_data",
                    JSONObject().put("mime_type", "application/pdf").put("data", Base64.encodeToString(pdfBytes, Base64.NO_WRAP))
                )
            }
            DocumentFormat.DOCX, DocumentFormat.MARKDOWN, DocumentFormat.TEXT -> {
                // Pages are joined with a blank line, e.g. pages "a" and "b" give "a\n\nb"; with
                // no extracted text the result is null.
                val extracted = text?.let { it.sections.joinToString("\n\n") { page -> page.text } }
                // The 150,000-character cap counts the separators too; blank text is refused as
                // well.
                if (extracted.isNullOrBlank() || extracted.length > 150_000) return null
                JSONObject().put("text", "Document:\n$extracted")
            }
        }

        // One user turn with two parts, the instructions before the document.
        val request = JSONObject()
            .put("contents", JSONArray().put(JSONObject().put("role", "user").put("parts", JSONArray().put(JSONObject().put("text", IngestStage.FORMAT_INSTRUCTIONS)).put(part))))
            .put("generationConfig", JSONObject().put("temperature", 0.1).put("maxOutputTokens", 65536))

        return withContext(Dispatchers.IO) {
            // The call already reads the answer text out of the response.
            GeminiFormatCall(this@DatasetFormatter, apiKey, request)()
        }
    }

    /** Pulls the dataset text out of the model's answer; null when it was cut off, empty or unreadable. */
    internal fun extractText(answer: String): String? {
        return try {
            val candidate = JSONObject(answer).getJSONArray("candidates").getJSONObject(0)
            // A cut-off answer is dropped here rather than passed to parsing as a partial dataset.
            if (candidate.optString("finishReason") == "MAX_TOKENS") {
                Log.w("DatasetFormatter", "format answer was cut off at the output limit")
                return null
            }
            val parts = candidate.getJSONObject("content").getJSONArray("parts")
            // All parts' text is concatenated without a separator, and parts without text add
            // nothing, e.g. "ab" and "cd" give "abcd".
            val text = (0 until parts.length()).joinToString("") { i ->
                parts.getJSONObject(i).optString("text")
            }.trim()
            text.ifEmpty { null }
        } catch (e: Exception) {
            // Any failure, such as a missing candidates array, becomes null; only the exception's
            // class name is logged, never the answer.
            Log.w("DatasetFormatter", "format answer could not be read: ${e.javaClass.simpleName}")
            null
        }
    }

    companion object {
        val JSON_MEDIA_TYPE = "application/json".toMediaType()
    }
}
