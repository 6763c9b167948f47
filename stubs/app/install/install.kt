/* Stand-in for Crashlytics' installation id provider under the name app.dispatch2.TaggedAdapter reads (Firebase is not served). */
package app.install

class InstallationId(@JvmField val installationId: String?)

abstract class InstallationIdHolder {
    abstract fun current(): InstallationId
}
