/*
 * WorkManager's Configuration (served) under the name BackgroundTask kind 2 gives it.
 * AppSettings (Crashlytics' settings) and StateSource (what gives Firestore's sync state) are
 * plain stand-ins for the names app.callbacks2.DelegatingCallbacks casts to: Firebase is not served.
 */
package config

typealias WorkConfig = androidx.work.Configuration

/** Crashlytics' app settings. */
interface AppSettings

/** Gives the current sync state. */
interface StateSource {
    fun currentState(): sync.SyncState
}

// the empty declared-dependency set app.core2.CryptoParamsBuilder starts from
// (Firebase components, not served).
object Defaults {
    @JvmField val EMPTY: Set<Any?> = emptySet()
}

/** measurement's configuration, as a measurement host hands it out (Firebase is not served: plain) */
open class Config
