/*
 * Adapts one untyped delegate object to many unrelated callback and helper roles: analytics error
 * events, fling decay, network and deferred deep-link responses, profile-installer results,
 * restricted event forwarding, HTTP request creation, synced-key lookup, keyboard and focus
 * handling, table version counters, value conversion, leveled logging and the app-settings
 * continuation. Each method casts the one shared delegate to the type it needs, so an instance is
 * only usable through the methods that match what it was built with. The secondary constructors
 * choose that delegate: a map, vector or platform helper by variant number, or an integer-array
 * state flow by size. The state-flow delegate is shared by incrementTableVersions, which publishes
 * new arrays, and collectSuspending, which observes them.
 */
package app.callbacks2

import analytics.AnalyticsEventReceiver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.profileinstaller.ProfileInstallReceiver
import animation.DecaySpec
import animation.createAnimationState
import collection.KeySet
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import compat.PlatformHelper
import config.AppSettings
import config.StateSource
import connector.EventConnectorImpl
import crash.CrashCore
import decay.runDecayApproach
import filters.EventFilters
import gestures.ScrollHandle
import http.HttpRequest
import http.RequestListener
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.MutableStateFlow
import measurement.CoreHolder
import measurement.DeepLinkCallback
import measurement.DeepLinkRequest
import measurement.DefaultFactory
import measurement.EventCallback
import measurement.EventLogger
import measurement.FallbackHelper
import measurement.Flags
import measurement.LogDispatcher
import measurement.MeasurementService
import measurement.MeasurementUtils
import measurement.NetworkCallback
import measurement.ResponseHandler
import model.KeySets
import nodes.NodeEntry
import org.json.JSONException
import org.json.JSONObject
import profile.ProfileResultCallback
import steps.StepCallback
import sync.QueryView
import sync.RequestConfig
import sync.TargetQuery
import tracking.VersionsCollector
import ui.ViewRunnable
import vectors.ObjectVector

/**
 * The delegate is kept as Any, and every method casts it when called, so calling a method whose
 * cast does not match the delegate's real type throws ClassCastException at that point rather than
 * at construction.
 */
class DelegatingCallbacks(val delegate: Any) : ApproachAnimation, EventCallback, DeepLinkCallback,
    NetworkCallback, AnalyticsEventReceiver, ProfileResultCallback, SuccessContinuation<Any?, Any?> {

    /**
     * Accepts only a null or empty first argument; the second argument is ignored and the bundle
     * is logged unchanged as an "_err" event with origin "auto".
     */
    override fun onEvent(s: String?, s1: String?, param: Bundle) {
        val firebase = delegate as EventLogger

        if (!TextUtils.isEmpty(s)) {
            throw IllegalStateException("Unexpected call on client side")
        }

        val timeMillis = System.currentTimeMillis()
        // Passes both wall-clock time and elapsed realtime, so the logger gets a timestamp and a
        // clock that is not affected by changes to the system time.
        firebase.logInternal("auto", "_err", param, true, true, timeMillis, SystemClock.elapsedRealtime())
    }

    /**
     * Despite their names, initialPanX and initialPanY are used as velocities; the decay runs on
     * the y value, and the x value supplies the magnitude of the target.
     */
    override suspend fun approach(
        tracker: ScrollHandle,
        initialPanX: Float,
        initialPanY: Float,
        containerSize: StepCallback
    ): ApproachResult {
        val xVelocity = initialPanX
        val yVelocity = initialPanY

        // The animation state starts at position 0 with the y velocity, so the decay measures
        // travel from the current point.
        val flingDecay = createAnimationState(0.0f, yVelocity)
        val velocityAbs = Math.abs(xVelocity)

        // The second argument takes its sign from y and its size from x, for example x = -300 and
        // y = 50 give 300.
        return runDecayApproach(
            tracker,
            Math.signum(yVelocity) * velocityAbs,
            xVelocity,
            flingDecay,
            delegate as DecaySpec,
            containerSize
        )
    }

    /**
     * Forwards all five response values unchanged to the delegate's handler.
     */
    override fun onNetworkResponse(query: String?, verb: Int, throwable: Throwable?, update: ByteArray?, list: Map<*, *>?) {
        (delegate as ResponseHandler).handleResponse(query, verb, throwable, update, list)
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Turns the numeric result into its constant name for the log; codes not listed, such as 9,
     * log an empty message but are still passed on.
     */
    override fun onResult(diagnosticCode: Int, extras: Any?) {
        val operationStatus = when (diagnosticCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6 to 8 are failures that come with a Throwable in extras, so they go to the error
        // log with that cause; all others are logged at debug level.
        when (diagnosticCode) {
            6, 7, 8 -> {
                Log.e("ProfileInstaller", operationStatus, extras as Throwable?)
            }
            else -> {
                Log.d("ProfileInstaller", operationStatus)
            }
        }
        (delegate as ProfileInstallReceiver).setResultCode(diagnosticCode)
    }

    /**
     * Forwards an event as "_ae" with origin "clx" unless the filters block it; the caller's
     * bundle is changed in place when it is forwarded.
     */
    override fun onEventReceived(bundle: Bundle) {

        val measurement = delegate as EventConnectorImpl
        val firebaseRestrictionsManager = EventFilters.restrictedOrigins
        var isRestricted = firebaseRestrictionsManager.contains("clx")

        val deniedParams1 = EventFilters.restrictedEvents
        // The event is dropped if either the origin or the event name is on its restricted list.
        if (isRestricted || deniedParams1.contains("_ae")) {
            return
        }
        val firebaseRestrictionsManager2 = EventFilters.restrictedParams
        val size = firebaseRestrictionsManager2.count
        // Any restricted parameter key in the bundle drops the whole event rather than removing
        // just that key.
        for (i in 0 until size) {
            if (bundle.containsKey(firebaseRestrictionsManager2.get(i) as String?)) {
                return
            }
        }
        // Marks the event with "_r" = 1 before handing it to the SDK logger.
        bundle.putLong("_r", 1L)
        measurement.sdk.logEvent("clx", "_ae", bundle)
    }

    /**
     * Collecting a state flow never completes normally, hence the Nothing return type; it ends
     * only by cancellation or by an exception from the collector.
     */
    suspend fun collectSuspending(collector: VersionsCollector): Nothing {
        (delegate as MutableStateFlow<IntArray>).collect(collector)
    }

    /**
     * Handles the deferred deep-link fetch: the status decides whether to continue, the body is
     * parsed as JSON, and a "_cmp" event is logged whether the link is valid or invalid if the
     * flag and eligibility allow it.
     */
    override fun onDeepLinkResponse(responseCode: Int, e: Throwable?, bytes: ByteArray?) {
        val request = delegate as DeepLinkRequest
        val i = responseCode
        // 200, 204 and 304 go on to processing; any other status, for example 500, is logged as a
        // warning and ends the call.
        val i2 = if (i != 200 && i != 204) {
            if (i != 304) {
                val f = (request.service as MeasurementService).log
                MeasurementService.checkInitialized(f)
                f.warning.logTwo(
                    i,
                    e,
                    "Network Request for Deferred Deep Link failed. response, exception"
                )
                return
            }
            304
        } else {
            i
        }

        // A transport exception ends the call even when the status was acceptable.
        if (e != null) {
            val f = (request.service as MeasurementService).log
            MeasurementService.checkInitialized(f)
            f.warning.logTwo(i2, e, "Network Request for Deferred Deep Link failed. response, exception")
            return
        }
        val measurement = request.service as MeasurementService
        val deferredDeepLinkState = measurement.prefs
        val defaultPreferencesHelper = measurement.config
        val f2 = measurement.log
        val deviceContext = measurement.utils
        MeasurementService.checkCreated(deferredDeepLinkState)
        // Marked as retrieved before the body is checked, so an empty or unparsable response still
        // counts as fetched.
        deferredDeepLinkState.deepLinkRetrieved.set(true)
        if (bytes == null || bytes.isEmpty()) {
            MeasurementService.checkInitialized(f2)
            f2.debug.log("Deferred Deep Link response empty.")
            return
        }
        val str = String(bytes)
        try {
            val jSONObject = JSONObject(str)

            // Retrieve deep link data
            val deepLink = jSONObject.optString("deeplink", "")
            if (TextUtils.isEmpty(deepLink)) {
                MeasurementService.checkInitialized(f2)
                f2.debug.log("Deferred Deep Link is empty.")
                return
            }
            val gclId = jSONObject.optString("gclid", "")
            val gbraId = jSONObject.optString("gbraid", "")
            val adSource = jSONObject.optString("gad_source", "")
            val timeStamp = jSONObject.optDouble("timestamp", 0.0)

            // Validate deep link.
            val bundle = Bundle()
            MeasurementService.checkCreated(deviceContext)
            // An invalid link is never stored; at most its parameters are logged with the validity
            // flag set to false.
            if (!deviceContext.isValidDeepLink(deepLink)) {
                MeasurementService.checkInitialized(f2)
                f2.warning.logThree(
                    "Deferred Deep Link validation failed. gclid, gbraid, deep link", gclId, gbraId,
                    deepLink
                )
                q4_2.a()
                // Extra deep-link parameters are added only when the flag is on and the app
                // identifier passes the eligibility check.
                if (defaultPreferencesHelper.isEnabled(null, Flags.DEEP_LINK_PARAMETERS) &&
                    MeasurementUtils.isEligible(measurement.identity().appIdentifier())
                ) {
                    deviceContext.addDeepLinkParameters(bundle, Uri.parse(deepLink), false)
                    bundle.putString("_cis", "ddp")
                    val firebase = measurement.eventLogger
                    MeasurementService.checkRegistered(firebase)
                    firebase.logEvent("auto", "_cmp", bundle)
                }
                return
            }

            // gbraid and gad_source are added only when present, while gclid is always put, as an
            // empty string when missing.
            if (!TextUtils.isEmpty(gbraId)) {
                bundle.putString("gbraid", gbraId)
            }
            if (!TextUtils.isEmpty(adSource)) {
                bundle.putString("gad_source", adSource)
            }
            bundle.putString("gclid", gclId)
            bundle.putString("_cis", "ddp")
            q4_2.a()
            if (defaultPreferencesHelper.isEnabled(null, Flags.DEEP_LINK_PARAMETERS) &&
                MeasurementUtils.isEligible(measurement.identity().appIdentifier())
            ) {
                deviceContext.addDeepLinkParameters(bundle, Uri.parse(deepLink), true)
            }

            val firebase = measurement.eventLogger
            MeasurementService.checkRegistered(firebase)
            firebase.logEvent("auto", "_cmp", bundle)
            // The link is stored with its timestamp, which is 0.0 when the response had none.
            deviceContext.storeDeepLink(deepLink, timeStamp)
        } catch (e2: JSONException) {
            MeasurementService.checkInitialized(f2)
            f2.error.logOne(e2, "Failed to parse the Deferred Deep Link response. exception")
        }
    }

    /**
     * Opens a connection for the URL in s and wraps it with the delegate as the executor; the
     * other parameters are passed through untouched.
     */
    fun createConnection(s: String, s2: String, g_: RequestConfig, a_: RequestListener): HttpRequest {
        val urlConnection: HttpURLConnection
        try {
            urlConnection = URL(s).openConnection() as HttpURLConnection
        } catch (e: MalformedURLException) {
            // A malformed URL is reported as an argument error, while a failure to open the
            // connection is reported as a state error.
            throw IllegalArgumentException("Url is malformed.", e)
        } catch (e2: IOException) {
            throw IllegalStateException("Http connection could not be created.", e2)
        }
        return HttpRequest(
            urlConnection,
            s2,
            g_,
            a_,
            DefaultFactory(12),
            delegate as Executor
        )
    }

    /**
     * Returns the keys for target i: the single resolved key when a resolution has been received,
     * otherwise the union of synced keys from every view registered for the target's queries, or
     * an empty set if none exist.
     */
    fun resolveDescriptor(i: Int): KeySet {
        var r: KeySet

        val currentDocument = (delegate as StateSource).currentState()
        val entries = currentDocument.viewsByQuery
        val fieldsMask = currentDocument.queriesByTarget
        val resolution = currentDocument.resolutionsByTarget.get(i)
        if (resolution != null && resolution.received) {
            r = KeySets.EMPTY.insert(resolution.key)
        } else {
            r = KeySets.EMPTY
            // Queries with no view are skipped, so a target whose queries have no views yields an
            // empty set.
            if (fieldsMask.containsKey(i)) {
                for (query in fieldsMask.get(i) as List<TargetQuery>) {
                    if (entries.containsKey(query)) {
                        var x = (entries.get(query) as QueryView).view.syncedKeys
                        // Iterate the smaller set and insert its elements into the larger one.
                        if (r.backingMap.size() >= x.backingMap.size()) {
                            val r2 = x
                            x = r
                            r = r2
                        }
                        for (element in r) {
                            x = x.insert(element)
                        }
                        r = x
                    }
                }
            }
        }
        return r
    }

    /**
     * Does nothing when the delegate is null; otherwise asks the input method manager to hide the
     * keyboard for this view's window.
     */
    fun hideKeyboard() {
        val view = delegate as View?
        view?.let {
            val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Adds one to the version of each table whose index is in tableIds, for example [3, 0, 5] with
     * {0, 2} becomes [4, 0, 6]; indexes outside the array are ignored.
     */
    fun incrementTableVersions(tableIds: Set<Int>) {
        if (!tableIds.isEmpty()) {
            val current = delegate as MutableStateFlow<IntArray>
            // Retries until the compare-and-set succeeds, so concurrent increments are not lost; a
            // fresh array is built each time because the state flow compares by identity.
            while (true) {
                val currentState = current.value
                val versions = currentState
                val size = versions.size
                val updated = IntArray(size)
                for (i in 0 until size) {
                    updated[i] = if (tableIds.contains(i)) versions[i] + 1 else versions[i]
                }
                if (current.compareAndSet(currentState, updated)) break
            }
        }
    }

    /**
     * Copies entries into the delegate map, converting primitive arrays to boxed arrays and
     * keeping boxed scalars, strings, their boxed arrays and nulls as they are.
     */
    fun putConvertedValues(values: HashMap<*, *>) {

        // Entries are written one at a time, so an invalid type throws after earlier entries have
        // already been stored; a non-String key throws a cast error.
        for ((key, value2) in values.entries) {
            Pair(
                key as String,
                if (value2 != null) {
                    val kType = value2::class
                    when {
                        (kType == Boolean::class ||
                        kType == Byte::class ||
                        kType == Int::class ||
                        kType == Long::class ||
                        kType == Float::class ||
                        kType == Double::class ||
                        kType == String::class ||
                        kType == Array<Boolean>::class ||
                        kType == Array<Byte>::class ||
                        kType == Array<Int>::class ||
                        kType == Array<Long>::class ||
                        kType == Array<Float>::class ||
                        kType == Array<Double>::class ||
                        kType == Array<String>::class) -> value2
                        // Primitive arrays become boxed arrays, for example an IntArray of 1 and 2
                        // becomes an Array<Int> of 1 and 2.
                        kType == BooleanArray::class ->
                            (value2 as BooleanArray).toTypedArray()
                        kType == ByteArray::class ->
                            (value2 as ByteArray).toTypedArray()
                        kType == IntArray::class ->
                            (value2 as IntArray).toTypedArray()
                        kType == LongArray::class ->
                            (value2 as LongArray).toTypedArray()
                        kType == FloatArray::class ->
                            (value2 as FloatArray).toTypedArray()
                        kType == DoubleArray::class ->
                            (value2 as DoubleArray).toTypedArray()
                        else -> throw IllegalArgumentException("Key $key has invalid type $kType")
                    }
                } else {
                    null
                }
            ).let { (key, value) ->
                (delegate as LinkedHashMap<String, Any?>)[key] = value
            }
        }
    }

    /**
     * Picks a view to act on and posts a task to it only when that view has window focus.
     */
    fun requestViewFocus() {
        var v: View?
        val view = delegate as View?
        view?.let {
            // An editor, or a view in edit mode, takes focus itself; any other view defers to
            // whatever already has focus in its hierarchy.
            v = if (it.isInEditMode || it.onCheckIsTextEditor()) {
                it.requestFocus()
                it
            } else {
                it.rootView.findFocus()
            }
            // If nothing is focused, falls back to the root's content view, which may also be
            // null.
            if (v == null) {
                v = it.rootView.findViewById<View>(android.R.id.content)
            }

            val flag = v?.run { hasWindowFocus() } ?: false
            if (flag) {
                v.post(ViewRunnable(v, 18))
            }
        }
    }

    /**
     * Chooses a log channel from the level i and the origin flags, then formats with up to three
     * arguments.
     */
    fun logMessage(
        i: Int,
        str: String,
        objArr: List<Any?>,
        fromForeground: Boolean,
        fromNetwork: Boolean
    ) {

        val firebase = delegate as LogDispatcher
        // Shifted by one: i = 1 selects debug, 2 the error family, 4 info, 5 the warning family,
        // and 3 or any other value selects verbose.
        val channel = when (i - 1) {
            0 -> {
                val measurement = firebase.service as MeasurementService
                val f13 = measurement.log
                MeasurementService.checkInitialized(f13)
                f13.debug
            }
            // Errors and warnings go to the foreground channel first, then to the local channel
            // when not from the network, and to the plain channel otherwise.
            1 -> if (fromForeground) {
                val measurement2 = firebase.service as MeasurementService
                val f14 = measurement2.log
                MeasurementService.checkInitialized(f14)
                f14.foregroundError
            } else if (!fromNetwork) {
                val measurement3 = firebase.service as MeasurementService
                val f15 = measurement3.log
                MeasurementService.checkInitialized(f15)
                f15.localError
            } else {
                val measurement4 = firebase.service as MeasurementService
                val f16 = measurement4.log
                MeasurementService.checkInitialized(f16)
                f16.error
            }
            3 -> {
                val measurement5 = firebase.service as MeasurementService
                val f17 = measurement5.log
                MeasurementService.checkInitialized(f17)
                f17.info
            }
            4 -> if (fromForeground) {
                val measurement6 = firebase.service as MeasurementService
                val f18 = measurement6.log
                MeasurementService.checkInitialized(f18)
                f18.foregroundWarning
            } else if (!fromNetwork) {
                val measurement7 = firebase.service as MeasurementService
                val f19 = measurement7.log
                MeasurementService.checkInitialized(f19)
                f19.localWarning
            } else {
                val measurement8 = firebase.service as MeasurementService
                val f20 = measurement8.log
                MeasurementService.checkInitialized(f20)
                f20.warning
            }
            else -> {
                val measurement9 = firebase.service as MeasurementService
                val f21 = measurement9.log
                MeasurementService.checkInitialized(f21)
                f21.verbose
            }
        }
        // Arguments are used only for sizes 1 to 3; with four or more, the message is logged
        // without any of them.
        when (objArr.size) {
            0 -> channel.log(str)
            1 -> channel.logOne(objArr[0], str)
            2 -> channel.logTwo(objArr[0], objArr[1], str)
            3 -> channel.logThree(str, objArr[0], objArr[1], objArr[2])
            else -> channel.log(str)
        }
    }

    /**
     * Always returns a completed task with a null result, so the next step in the chain runs
     * whether or not settings arrived.
     */
    override fun then(o: Any?): Task<Any?> {
        val appSettingsData = o as AppSettings?
        val firebase = delegate as CoreHolder
        // With no settings, cached reports are not sent and settingsReady is left untouched.
        return if (appSettingsData == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )
            Tasks.forResult(null)
        } else {
            // The core is told that settings have loaded before cached reports are sent for the
            // app id, and only then is settingsReady completed.
            val crashlyticsCore = firebase.core as CrashCore
            val crashlyticsCore2 = firebase.core as CrashCore
            CrashCore.onSettingsLoaded(crashlyticsCore)
            crashlyticsCore2.reportSender.sendCachedReports(null, crashlyticsCore2.appData.appId)
            crashlyticsCore2.settingsReady.trySetResult(null)
            Tasks.forResult(null)
        }
    }

    // Builds the delegate selected by the variant number.
    constructor(variant: Int, flag: Boolean) : this(
        when (variant) {
            // API level 28 and above gets PlatformHelper; older devices get FallbackHelper.
            11 -> if (Build.VERSION.SDK_INT >= 28) PlatformHelper() else FallbackHelper(9)
            // The vector starts with 16 null slots.
            12 -> ObjectVector(arrayOfNulls<NodeEntry>(16))
            else -> LinkedHashMap<Any?, Any?>()
        }
    )

    /**
     * Starts every table version at zero, one slot per table, for use with incrementTableVersions
     * and collectSuspending.
     */
    constructor(size: Int) : this(MutableStateFlow(IntArray(size)))
}
