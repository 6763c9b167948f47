/*
 * Stand-in for R8's null check of an unboxed enum under the name app.pipeline.ValueTypes calls (no
 * library serves it under this name): an enum travels as its ordinal + 1, so 0 stands for null.
 */
package support

object IntValidator {
    @JvmStatic fun validate(value: Int) {
        if (value == 0) throw NullPointerException()
    }
}

// Crashlytics' default settings transform (Firebase is not served) and gRPC's trace section
// (PerfMark, not in the build) under the names Dispatcher uses. Plain.
class DefaultSettingsTransform(private val kind: Int) : settings.SettingsJsonTransform {
    override fun buildFromJson(context: crash.SettingsContext, json: org.json.JSONObject): settings.Settings =
        settings.Settings(json.optInt("settings_version"))
}

object Tracing {
    @JvmStatic fun beginSection() {}
    @JvmStatic fun endSection() {}
}
