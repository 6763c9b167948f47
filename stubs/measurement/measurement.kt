/*
 * Stand-in for Google Play services measurement (Firebase Analytics) under the names
 * app.callbacks2.DelegatingCallbacks uses: its callbacks, event logger, log channels, deferred
 * deep-link service and helpers. Firebase is not served here; plain, only the members called.
 */
package measurement

import android.net.Uri
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean

/** Receives an event logged on the client side. */
interface EventCallback {
    fun onEvent(s: String?, s1: String?, param: Bundle)
}

/** Receives the deferred deep-link fetch's response. */
interface DeepLinkCallback {
    fun onDeepLinkResponse(responseCode: Int, e: Throwable?, bytes: ByteArray?)
}

/** Receives a network response. */
interface NetworkCallback {
    fun onNetworkResponse(query: String?, verb: Int, throwable: Throwable?, update: ByteArray?, list: Map<*, *>?)
}

/** Handles a network response passed on to it. */
interface ResponseHandler {
    fun handleResponse(query: String?, verb: Int, throwable: Throwable?, update: ByteArray?, list: Map<*, *>?)
}

/** The measurement front end events are logged through. */
interface EventLogger {
    fun logInternal(
        origin: String, name: String, params: Bundle, addToDefaults: Boolean, checkPermission: Boolean,
        timestampMillis: Long, elapsedRealtime: Long
    )

    fun logEvent(origin: String, name: String, params: Bundle)
}

/** The deferred deep-link request: the service it runs for. */
interface DeepLinkRequest {
    val service: Any
}

/** A log call's dispatcher: the service whose log it writes to. */
interface LogDispatcher {
    val service: Any
}

/** Holds the Crashlytics core. */
interface CoreHolder {
    val core: Any
}

/** One log channel, formatting up to three arguments into the message. */
interface LogChannel {
    fun log(message: String)
    fun logOne(arg: Any?, message: String)
    fun logTwo(arg1: Any?, arg2: Any?, message: String)
    fun logThree(message: String, arg1: Any?, arg2: Any?, arg3: Any?)
}

/** The measurement log's channels. */
interface MeasurementLog {
    val debug: LogChannel
    val info: LogChannel
    val verbose: LogChannel
    val error: LogChannel
    val foregroundError: LogChannel
    val localError: LogChannel
    val warning: LogChannel
    val foregroundWarning: LogChannel
    val localWarning: LogChannel
}

/** Stored measurement state: whether the deferred deep link was fetched. */
interface DeepLinkState {
    val deepLinkRetrieved: AtomicBoolean
}

/** Measurement configuration: flags by app. */
interface MeasurementConfig {
    fun isEnabled(appId: String?, flag: Any): Boolean
}

/** Device helpers for deep links. */
interface DeviceUtils {
    fun isValidDeepLink(link: String): Boolean
    fun addDeepLinkParameters(bundle: Bundle, uri: Uri, valid: Boolean)
    fun storeDeepLink(link: String, timestamp: Double)
}

/** The app's identity as measurement sees it. */
interface AppIdentity {
    fun appIdentifier(): String?
}

/** The measurement service and its components. */
interface MeasurementService {
    val log: MeasurementLog
    val prefs: DeepLinkState
    val config: MeasurementConfig
    val utils: DeviceUtils
    val eventLogger: EventLogger

    fun identity(): AppIdentity

    companion object {
        @JvmStatic
        fun checkInitialized(component: Any?) = checkCreated(component)

        @JvmStatic
        fun checkCreated(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }

        @JvmStatic
        fun checkRegistered(component: Any?) = checkCreated(component)
    }
}

/** Measurement's static helpers. */
object MeasurementUtils {
    /** Whether the app may get deep-link parameters; with no measurement service here, none may. */
    @JvmStatic
    fun isEligible(appId: String?): Boolean = false
}

/** Measurement's configuration flags that are read. */
object Flags {
    @JvmField
    val DEEP_LINK_PARAMETERS: Any = "deep_link_parameters"
}

/** A connection factory of the given kind. */
class DefaultFactory(@JvmField val kind: Int)

/** The helper used below API 28, of the given kind. */
class FallbackHelper(@JvmField val kind: Int)

/** the measurement scheduler a host hands out */
open class Scheduler

/** what hands out measurement's parts: configuration, store, scheduler, worker session and context */
interface MeasurementHost {
    fun config(): config.Config
    fun store(): storage.Store
    fun scheduler(): Scheduler
    fun session(): com.google.android.gms.internal.measurement.r9_2
    fun context(): android.content.Context
}

/** the measurement component holding those parts; checkInitialized as MeasurementService's */
open class MeasurementComponent(
    @JvmField val config: config.Config,
    @JvmField val store: storage.Store,
    @JvmField val scheduler: Scheduler,
    @JvmField val session: com.google.android.gms.internal.measurement.r9_2,
    @JvmField val context: android.content.Context,
) {
    companion object {
        @JvmStatic fun checkInitialized(component: Any?) = MeasurementService.checkInitialized(component)
    }
}
