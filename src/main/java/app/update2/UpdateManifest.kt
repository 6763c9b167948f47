/*
 * Reads release JSON into ReleaseInfo and ReleaseNote values, using VersionCodes for every version
 * string. Both parsers catch every exception and fall back to null or an empty list, so a parse
 * failure never reaches the caller.
 */
package app.update2

import org.json.JSONObject

internal object UpdateManifest {

    /**
     * matches checks the whole string, so the sha must be exactly 64 lowercase hex digits; because
     * it is lowercased first, uppercase input passes.
     */
    private val SHA256_PATTERN = Regex("[0-9a-f]{64}")

    /**
     * Parses a release JSON block into a [ReleaseInfo]. Returns null
     * when the JSON is malformed or the version/sha is missing or invalid.
     */
    fun parseRelease(json: String): ReleaseInfo? = try {
        val obj = JSONObject(json)
        // getString throws on a missing key, and the catch turns that into null; the stored name
        // has any leading v removed.
        val versionName = obj.getString("version").removePrefix("v")
        val versionCode = VersionCodes.parseVersionCode(versionName) ?: return null
        val sha = obj.getString("sha256").lowercase()
        if (!SHA256_PATTERN.matches(sha)) return null
        // Notes are cut to 400 characters, a missing apkBytes becomes 0, and a blank or
        // unparseable minVersion gives a null minVersionCode.
        ReleaseInfo(
            versionName = versionName,
            versionCode = versionCode,
            notes = obj.optString("notes").trim().take(400),
            apkUrl = obj.getString("apkUrl"),
            apkBytes = obj.optLong("apkBytes", 0L),
            sha256 = sha,
            minVersionCode = obj.optString("minVersion").takeIf { it.isNotBlank() }?.let(VersionCodes::parseVersionCode),
        )
    } catch (_: Exception) {
        null
    }

    /**
     * Parses the "history" array of a release JSON block, newest first.
     * Entries with an unparseable version are dropped. Returns an empty list
     * when the JSON is malformed or carries no "history" key.
     */
    fun parseHistory(json: String): List<ReleaseNote> = try {
        // Array items that are not objects give null from optJSONObject and are skipped.
        val history = JSONObject(json).optJSONArray("history") ?: return emptyList()
        (0 until history.length())
            .mapNotNull { history.optJSONObject(it) }
            .mapNotNull { entry ->
                val versionName = entry.optString("version").removePrefix("v")
                val versionCode = VersionCodes.parseVersionCode(versionName) ?: return@mapNotNull null
                ReleaseNote(
                    versionCode = versionCode,
                    versionName = versionName,
                    releaseDate = entry.optString("date").trim(),
                    changelog = entry.optString("notes").trim().take(400),
                )
            }
            .sortedByDescending { it.versionCode }
    } catch (_: Exception) {
        emptyList()
    }
}
