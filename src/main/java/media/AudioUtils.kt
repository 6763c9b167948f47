/*
 * Reads the voice list answer: {"voices": [{"id": ..., "name": ..., "detail": ...}, ...]}. A
 * voice without an id is skipped; a missing name is the id, a missing detail is empty.
 */
@file:JvmName("AudioUtils")
@file:JvmMultifileClass

package media

import org.json.JSONObject
import voices.Voice

fun parseVoices(body: String): List<Voice> {
    val array = JSONObject(body).optJSONArray("voices") ?: return emptyList()
    return (0 until array.length()).mapNotNull { i ->
        val item = array.optJSONObject(i) ?: return@mapNotNull null
        val id = item.optString("id")
        if (id.isBlank()) null else Voice(id, item.optString("name", id), item.optString("detail"))
    }
}
