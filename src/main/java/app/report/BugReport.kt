/*
 * A bug report as the form builds it: what the user wrote and their email, the licence holder and
 * code when the phone is activated, and the app version, phone model and Android version. toJson is
 * the body the report endpoint receives.
 */
package app.report

import org.json.JSONObject

data class BugReport(
    val title: String,
    val details: String,
    val email: String,
    val licenseOwner: String?,
    val licenseCode: String?,
    val appVersion: String,
    val phoneModel: String,
    val androidVersion: String,
) {
    fun toJson(): String = JSONObject()
        .put("title", title)
        .put("details", details)
        .put("email", email)
        .put("licenseOwner", licenseOwner ?: JSONObject.NULL)
        .put("licenseCode", licenseCode ?: JSONObject.NULL)
        .put("appVersion", appVersion)
        .put("phoneModel", phoneModel)
        .put("androidVersion", androidVersion)
        .toString()

    companion object {
        /** One address: a local part, "@", and a domain with at least one dot. */
        val emailRegex = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
    }
}
