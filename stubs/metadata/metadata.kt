/*
 * Stand-in for Crashlytics' metadata file store and user metadata under the names BackgroundTask's
 * last kind uses (Firebase is not served). Files are written under the store's directory; user
 * metadata and rollouts serialise through org.json.
 */
package metadata

import java.io.File
import java.nio.charset.Charset
import org.json.JSONArray
import org.json.JSONObject

class UserMetadata {
    private val values = JSONObject()
    fun put(key: String, value: String) { values.put(key, value) }
    override fun toString(): String = values.toString()
}

class CrashFileStore(@JvmField val files: Files) {
    class Files(private val root: File) {
        fun sessionFile(sessionId: String, name: String): File = File(File(root, sessionId).apply { mkdirs() }, name)
    }

    fun writeKeys(sessionId: String, keys: Map<*, *>, internal: Boolean) {
        val json = JSONObject()
        for ((k, v) in keys) json.put(k.toString(), v.toString())
        files.sessionFile(sessionId, if (internal) "internal-keys" else "keys").writeText(json.toString(), CHARSET)
    }

    companion object {
        @JvmField val CHARSET: Charset = Charsets.UTF_8
        @JvmStatic fun clearFile(file: File, message: String) { file.delete() }
        @JvmStatic fun rolloutsToJson(states: List<*>): String =
            JSONObject().put("rolloutsState", JSONArray(states.map { it.toString() })).toString()
        @JvmStatic fun deleteFile(file: File) { file.delete() }
    }
}
