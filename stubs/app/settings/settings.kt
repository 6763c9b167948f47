/* Stand-in for Crashlytics' settings request under the name app.dispatch2.TaggedAdapter reads (Firebase is not served): plain values. */
package app.settings

class SettingsRequest(
    @JvmField val googleAppId: Any?,
    @JvmField val deviceModel: Any?,
    @JvmField val osBuildVersion: Any?,
    @JvmField val osDisplayVersion: Any?,
    @JvmField val installIdProvider: Any?,
    @JvmField val buildVersion: Any?,
    @JvmField val displayVersion: Any?,
    @JvmField val source: Any,
    @JvmField val instanceId: Any?
)
