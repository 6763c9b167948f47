/*
 * Profile installer's diagnostics callback under the name app.callbacks2.DelegatingCallbacks
 * implements: hands on to androidx.profileinstaller's DiagnosticsCallback (served), whose two
 * calls it turns into its own.
 */
package profile

import androidx.profileinstaller.ProfileInstaller

interface ProfileResultCallback : ProfileInstaller.DiagnosticsCallback {
    fun onProfileCompressed()

    fun onResult(diagnosticCode: Int, extras: Any?)

    override fun onDiagnosticReceived(code: Int, data: Any?) {
        if (code == ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED) onProfileCompressed()
    }

    override fun onResultReceived(code: Int, data: Any?) = onResult(code, data)
}
