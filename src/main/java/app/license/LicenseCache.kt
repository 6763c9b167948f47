/*
 * Keeps the license flags and the last known profile in one private SharedPreferences file. The
 * manager reads and writes the flags directly through prefs, while the profile is stored as a
 * single JSON string under its own key.
 */
package app.license

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

private const val PREFS_NAME = "garbetec_license"
private const val KEY_PROFILE = "profile"

/** Local store of the license flags and the last known profile. */
class LicenseCache(context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun loadProfile(): LicenseProfile? {
        // No stored string gives null. Malformed JSON or a missing code also gives null, because
        // runCatching stops the exception.
        val raw = prefs.getString(KEY_PROFILE, null) ?: return null
        return runCatching {
            val obj = JSONObject(raw)
            // Timestamps are null when their key is absent. A present but non-numeric value makes
            // getLong throw, which discards the whole profile.
            LicenseProfile(
                code = obj.getString("code"),
                name = obj.optNonEmpty("name"),
                email = obj.optNonEmpty("email"),
                phone = obj.optNonEmpty("phone"),
                plan = obj.optNonEmpty("plan"),
                note = obj.optNonEmpty("note"),
                createdAt = if (obj.has("createdAt")) obj.getLong("createdAt") else null,
                activatedAt = if (obj.has("activatedAt")) obj.getLong("activatedAt") else null,
                validUntil = if (obj.has("validUntil")) obj.getLong("validUntil") else null,
            )
        }.getOrNull()
    }

    fun saveProfile(info: LicenseProfile?) {
        // JSONObject.put with a null value leaves the key out, so null fields are absent from the
        // JSON and load back as null through the has checks.
        val json = info?.let {
            JSONObject()
                .put("code", it.code)
                .put("name", it.name)
                .put("email", it.email)
                .put("phone", it.phone)
                .put("plan", it.plan)
                .put("note", it.note)
                .put("createdAt", it.createdAt)
                .put("activatedAt", it.activatedAt)
                .put("validUntil", it.validUntil)
                .toString()
        }
        // A null json removes the stored profile, so loadProfile then returns null.
        prefs.edit().putString(KEY_PROFILE, json).apply()
    }

    /**
     * optString returns an empty string for a missing key, so both an absent field and an empty
     * field become null.
     */
    private fun JSONObject.optNonEmpty(key: String): String? =
        optString(key).takeIf { it.isNotEmpty() }

}
