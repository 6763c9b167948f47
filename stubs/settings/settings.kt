/*
 * Stand-ins for Crashlytics' settings and its JSON transform under the names Dispatcher's
 * settings parser uses; Firebase is not served. Plain.
 */
package settings

class Settings(@JvmField val version: Int)

interface SettingsJsonTransform {
    fun buildFromJson(context: crash.SettingsContext, json: org.json.JSONObject): Settings
}
