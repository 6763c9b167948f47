/*
 * Stand-in for Crashlytics' version-3 settings transform under the name Dispatcher's settings
 * parser picks; Firebase is not served. Plain: keeps the version only.
 */
package settingsv3

class SettingsV3Transform(private val kind: Int) : settings.SettingsJsonTransform {
    override fun buildFromJson(context: crash.SettingsContext, json: org.json.JSONObject): settings.Settings =
        settings.Settings(json.getInt("settings_version"))
}
