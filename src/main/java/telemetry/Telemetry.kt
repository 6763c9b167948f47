/*
 * The app's telemetry: usage events go to Firebase Analytics, and the user's telemetry setting
 * switches Analytics and Crashlytics collection (StateEffectHandler kind 1, started by
 * StartupTask variant 1).
 */
package telemetry

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class Telemetry(val context: Context) {
    /** Whether Firebase is set up in this process; without it no switch or event is applied. */
    val enabled: StateFlow<Boolean> = MutableStateFlow(runCatching { FirebaseApp.getInstance() }.isSuccess)

    fun record(event: TelemetryEvent) {
        if (enabled.value) {
            FirebaseAnalytics.getInstance(context).logEvent(event.eventName, null)
        }
    }
}

enum class TelemetryEvent(val eventName: String) {
    DATASET_ADDED("dataset_added"),
    DATASET_DELETED("dataset_deleted"),
}
