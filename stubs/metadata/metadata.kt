/*
 * Stand-in for Crashlytics' metadata file store, user metadata, key-value store and key-data writer
 * under the names BackgroundTask's and TaskRunnable's last kinds use (Firebase is not served). Files are written under the store's directory; user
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

// Crashlytics' key-value store and key-data writer under the names TaskRunnable's last kind uses.
class KeyValueStore {
    @JvmField val values: MutableMap<String, String> = HashMap()
}

class MetadataWriter(private val store: CrashFileStore) {
    fun writeKeyData(sessionId: String, keys: Map<String, String>?, internal: Boolean) {
        if (keys != null) store.writeKeys(sessionId, keys, internal)
    }
}
