/*
 * Stand-in for Firebase Crashlytics' core (Firebase is not served here) under the names
 * app.callbacks2.DelegatingCallbacks uses once app settings arrive, and its settings context (current
 * time, defaults) under the name Dispatcher's settings parser hands on. Plain: only the members they
 * call; settingsReady is Play services' TaskCompletionSource (served).
 */
package crash

import com.google.android.gms.tasks.TaskCompletionSource

/** The Crashlytics core: its report sender, app data and the settings-ready signal. */
interface CrashCore {
    val reportSender: ReportSender
    val appData: AppData
    val settingsReady: TaskCompletionSource<Void?>

    companion object {
        /** Tells the core its settings have loaded; there is no analytics to log exceptions to here. */
        @JvmStatic
        fun onSettingsLoaded(core: CrashCore) {
        }
    }
}

/** Sends the reports cached on the device. */
interface ReportSender {
    fun sendCachedReports(executor: Any?, appId: String)
}

/** The app's identifiers as Crashlytics reads them. */
interface AppData {
    val appId: String
}

/** Crashlytics' settings context. */
class SettingsContext
