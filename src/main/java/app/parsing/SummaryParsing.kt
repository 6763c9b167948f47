/*
 * Reads the summary out of a generateContent answer: the first candidate's text, itself the JSON
 * object {"summary": ...} the request's schema asks for. Anything else gives null.
 */
package app.parsing

import org.json.JSONObject

fun parseSummary(raw: String): String? = try {
    val parts = JSONObject(raw).getJSONArray("candidates").getJSONObject(0)
        .getJSONObject("content").getJSONArray("parts")
    val text = (0 until parts.length()).joinToString("") { parts.getJSONObject(it).optString("text") }
    JSONObject(text).optString("summary").trim().ifEmpty { null }
} catch (e: Exception) {
    null
}
