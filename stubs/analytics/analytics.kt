/*
 * Stand-in for Firebase Analytics' connector listener (AnalyticsEventReceiver) under the name
 * app.callbacks2.DelegatingCallbacks implements: Firebase is not served here. Only the callback.
 */
package analytics

import android.os.Bundle

/** Receives an event the connector forwards. */
interface AnalyticsEventReceiver {
    fun onEventReceived(bundle: Bundle)
}
