/*
 * Wraps one of several unrelated behaviours in a single class, chosen by the integer kind given at
 * construction, with the object each behaviour works on kept in target. The constructors build
 * that target: a map, set or list, a cache map, a long list, a grid of arc segments, a protobuf
 * writer, or a value passed in as is. Each method then casts target to the type its behaviour
 * expects. A method therefore only works on an instance built with the matching constructor, and a
 * mismatch fails with a ClassCastException. The companion object adds static helpers that fill
 * request headers and report parameters from a SettingsRequest.
 */
package app.dispatch2

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.autofill.AutofillManager
import androidx.datastore.preferences.protobuf.a_2
import androidx.datastore.preferences.protobuf.m0_2
import androidx.datastore.preferences.protobuf.m_2
import androidx.datastore.preferences.protobuf.w_2
import app.animation.AnimationLookup
import app.animation.ArcSegment
import app.animation.FloatSpec
import app.arrays.ArrayUtils
import app.audio.AudioEventListener
import app.autofill.AutofillCompat
import app.base.EquivalenceKey
import app.base.StateChecks
import app.binder.TaskResultBinder
import app.callbacks.MultiHolder
import app.collect.CacheSentinel
import app.collect.ConcurrentCacheMap
import app.collect.EntryStrategy
import app.collect.FrozenList
import app.collect.KeyStrength
import app.collect.KeyStrengthOption
import app.collections.LongList
import app.collections.LongMap
import app.continuation.CompletedState
import app.continuation.ContinuationHolder
import app.core.ConstantState
import app.core.LoadStateCallback
import app.core.TaggedHolder
import app.coroutines.CoroutineUtils
import app.dispatch3.DrawScope
import app.dispatch3.EventSource
import app.dispatch3.SpanList
import app.dispatch3.Transformable
import app.emoji.EmojiLoader
import app.errors.Failures
import app.events.RequestListener
import app.fragments.FragmentHost
import app.fragments.FragmentManagerState
import app.frames.Frame
import app.functions.Callback2
import app.geometry.Direction
import app.geometry.IntBounds
import app.geometry.PackedOffset
import app.gms.Guards
import app.gms.ParcelRequest
import app.gms.ServiceClient
import app.graphics.Logger2
import app.install.InstallationIdHolder
import app.instant.InstantApps
import app.json.JsonEncoderContext
import app.json.JsonSettings
import app.layout.AlignmentMath
import app.lifecycle.Density
import app.logging.CrashLogger
import app.network.HttpResult
import app.options.OptionsHolder
import app.parcel.ParcelHelper
import app.pointer.CachedSize
import app.pointer.PointerChange
import app.pointer.PointerSample
import app.popup.ResultHandler
import app.recaptcha.ConfigFetchException
import app.remote.RemoteClient
import app.remote.RequestService
import app.requests.ListenerRequest
import app.results.ActivityOutcome
import app.results.ResultCallback
import app.runtime.StateFactory
import app.runtime.ValueState
import app.safety.ResultBinder
import app.safety.SafetyClient
import app.safety.SafetyService
import app.safety.ServiceStub
import app.settings.SettingsRequest
import app.updates.ResultStub
import app.updates.UpdateClient
import app.updates.UpdateService
import app.util.RangeUtils
import com.google.android.gms.common.api.f_2
import com.google.android.gms.common.api.internal.k_2
import com.google.android.gms.internal.measurement.g7_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.protobuf.i0_2
import keyset.KeysetHandler
import java.io.IOException
import java.io.StringWriter
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.locks.ReadWriteLock
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

/**
 * Multi-purpose adapter whose behaviour is selected by [kind]; [target] holds the object it works on.
 */
class TaggedAdapter : k_2, Callback, ResultCallback, AnimationLookup, Transformable, ResultHandler,
    Continuation<Any?, Any?> {

    /**
     * Chooses the behaviour: the kind-only constructor and toString branch on it, and accept
     * branches on 2 and 18 with every other kind taking the last branch.
     */
    val kind: Int
    /**
     * Holds the object the current kind operates on; each method casts it to its own type, so it
     * must match the constructor that was used.
     */
    var target: Any? = null

    /**
     * Gives kind 4 a LongMap, kind 8 a protobuf value, kind 14 an ArrayList and every other kind
     * except 1 an empty HashSet; kind 1 leaves target null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                // this kind keeps no target
            }
            4 -> {
                this.target = LongMap()
            }
            8 -> {
                val emptyBytes = i0_2.a
                this.target = com.google.protobuf.y_2.b
            }
            14 -> {
                this.target = ArrayList<Any?>()
            }
            else -> {
                this.target = HashSet<Any?>()
            }
        }
    }

    constructor(api: f_2, options: OptionsHolder, kind: Int) : this(options, kind)

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.target = value
    }

    /**
     * Stores the action under kind 29 so that then() can run it once a client task succeeds; the
     * holder is only checked for null.
     */
    constructor(holder: MultiHolder?, action: RecaptchaAction) : this(action, 29) {
        Objects.requireNonNull(holder)
    }

    /**
     * Always uses kind 3 and requires a non-null writer, which becomes the target of writeMessage.
     */
    constructor(writer: m_2?) {
        this.kind = 3
        val emptyBytes = w_2.a
        if (writer == null) {
            throw NullPointerException("output")
        }
        this.target = writer
        // Gives the writer a back reference to this adapter before any message is written.
        writer.c = this
    }

    /**
     * Copies the listener's name/value list into a String array under kind 27, which toString
     * prints as pairs.
     */
    constructor(listener: AudioEventListener) : this(null, 27) {
        val pairs = listener.pairs as ArrayList<*>
        target = pairs.toArray(arrayOfNulls<String>(pairs.size))
    }

    /**
     * Builds one array of ArcSegment per interval between neighbouring stops, so n stops give n -
     * 1 rows under kind 20; types and coords need at least that many and n entries.
     */
    constructor(types: IntArray, stops: FloatArray, coords: Array<FloatArray>) : this(null, 20) {
        var shadingType = 1

        val segCount = stops.size - 1
        val axisEndPoints = arrayOfNulls<Array<ArcSegment?>>(segCount)
        var curShadingType = 1
        var i = 0
        while (i < segCount) {
            // Values 1 and 2 set the flip type that value 3 alternates from, while 0, 4 and 5 set
            // only the current segment's type; any other value reuses the previous segment's type.
            // For types [3, 3, 0, 3] the segments get 2, 1, 3 and 2.
            when (types[i]) {
                0 -> curShadingType = 3
                1 -> {
                    shadingType = 1
                    curShadingType = shadingType
                }
                2 -> {
                    shadingType = 2
                    curShadingType = shadingType
                }
                3 -> {
                    // alternates between the two flip directions
                    shadingType = if (shadingType != 1) 1 else 2
                    curShadingType = shadingType
                }
                4 -> curShadingType = 4
                5 -> curShadingType = 5
            }
            val coords2 = coords[i]
            val coords1 = coords[i + 1]
            val r0 = stops[i]
            val r1 = stops[i + 1]
            // Point p of a segment runs from (coords[i][2p], coords[i][2p+1]) to the same pair in
            // coords[i+1], with stops i and i+1 as its range.
            axisEndPoints[i] = Array<ArcSegment?>(coords2.size / 2 + coords2.size % 2) { point ->
                ArcSegment(
                    curShadingType, r0, r1,
                    coords2[2 * point], coords2[2 * point + 1],
                    coords1[2 * point], coords1[2 * point + 1]
                )
            }
            i++
        }
        target = axisEndPoints
    }

    constructor(spans: ArrayList<*>, spanList: SpanList) : this(FrozenList.fromList(spans), 24)

    constructor(url: String?, listener: RequestListener) : this(url, 11) {
        if (url == null) {
            throw IllegalArgumentException("url must not be null.")
        }
    }

    /**
     * Turns the handler's settings into a concurrent cache map for intern(). Key equivalence must
     * still be unset, and it is then set to STANDARD.
     */
    constructor(keyset: KeysetHandler) : this(null, 6) {
        val standard: EquivalenceKey = EquivalenceKey.STANDARD
        val current: EquivalenceKey? = keyset.second as EquivalenceKey?
        StateChecks.checkState(current, "key equivalence was already set to %s", current == null)
        keyset.second = standard
        val threshold = ConcurrentCacheMap.THRESHOLD
        val strength: KeyStrength? = keyset.first as KeyStrengthOption?
        val strong = KeyStrength.STRONG
        val cacheMap: ConcurrentCacheMap
        // A missing strength counts as STRONG. WEAK picks weak entries, and any other strength
        // throws AssertionError.
        if ((strength ?: strong) === strong) {
            cacheMap = ConcurrentCacheMap(keyset, EntryStrategy.STRONG)
        } else {
            if ((strength ?: strong) !== KeyStrength.WEAK) {
                throw AssertionError()
            }
            cacheMap = ConcurrentCacheMap(keyset, EntryStrategy.WEAK)
        }
        target = cacheMap
    }

    /**
     * Wraps a copy of the values in a LongList under kind 9, so later changes to the caller's
     * array do not reach the list; null gives an empty list.
     */
    constructor(values: LongArray?) : this(null, 9) {
        val list: LongList
        if (values != null) {
            val copy: LongArray = values.copyOf()
            list = LongList(copy.size)
            // The values are appended at the list's current size, and a negative size is rejected.
            val start = list.size
            if (start < 0) {
                Failures.raise("")
                throw NullPointerException()
            }
            if (copy.size != 0) {
                val required = copy.size + start
                val content = list.content
                // When capacity is short, the array grows to the larger of the size needed and 1.5
                // times the current length, so 4 slots needing 10 grow to 10.
                if (content.size < required) {
                    list.content = content.copyOf(Math.max(required, content.size * 3 / 2))
                }
                val grown = list.content
                val end = list.size
                // Any existing tail is moved up by the number of inserted values before the copy
                // writes into the gap.
                if (start != end) {
                    ArrayUtils.copyRange(grown, grown, copy.size + start, start, end)
                }
                ArrayUtils.copyRange(copy, grown, start, 0, copy.size)
                list.size += copy.size
            }
        } else {
            list = LongList()
        }
        target = list
    }

    /**
     * Resumes the waiting coroutine with the response as soon as the HTTP call succeeds.
     */
    override fun onResponse(call: Call, response: Response) {
        (target as ContinuationHolder).resumeWith(response)
    }

    /**
     * Sends target as a parcelable request to a bound service, using the client in o, and settles
     * the task source in o2 in the way each branch shows.
     */
    override fun accept(o: Any?, o2: Any?) {
        when (kind) {
            2 -> {
                val taskCompletionSource = o2 as TaskCompletionSource<Any?>
                val service: g7_2 = (o as RemoteClient).service() as RequestService
                val fcpRequest = target as ParcelRequest
                val parcel: Parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.c)
                val marker = ParcelHelper.marker
                // The int 1 before the parcelable follows the usual AIDL convention that a
                // non-null object follows.
                parcel.writeInt(1)
                fcpRequest.writeToParcel(parcel, 0)
                try {
                    // Flag 1 makes this a one-way binder call, so there is no reply parcel and the
                    // remote cannot report an error back.
                    service.b.transact(1, parcel, null, 1)
                } finally {
                    parcel.recycle()
                }
                // The task is completed with null right after sending and does not wait for the
                // remote side.
                taskCompletionSource.setResult(null)
            }
            18 -> {
                val listenerRequest = target as ListenerRequest
                val client: ServiceClient = o as UpdateClient
                val taskCompletionSource = o2 as TaskCompletionSource<Any?>
                val callback = TaskResultBinder(taskCompletionSource)
                val stub = client.service() as UpdateService
                val parcel: Parcel = Parcel.obtain()
                parcel.writeInterfaceToken(stub.descriptor)
                val marker = ResultStub.marker
                // Passes a binder callback that receives the task source, so the result arrives
                // asynchronously through that callback.
                parcel.writeStrongBinder(callback)
                parcel.writeInt(1)
                listenerRequest.writeToParcel(parcel, 0)
                val reply: Parcel = Parcel.obtain()
                try {
                    stub.remote.transact(1, parcel, reply, 0)
                    // Rethrows any exception the remote side wrote into the reply, so the caller
                    // sees failures even though the result comes through the callback.
                    reply.readException()
                } finally {
                    parcel.recycle()
                    reply.recycle()
                }
            }
            else -> {
                // Shared by every kind other than 2 and 18, so target must be a Frame here.
                val request = target as Frame
                val client: ServiceClient = o as SafetyClient
                val taskCompletionSource = o2 as TaskCompletionSource<Any?>
                val callback = ResultBinder(0, taskCompletionSource)
                val stub: g7_2 = client.service() as SafetyService
                val parcel: Parcel = Parcel.obtain()
                parcel.writeInterfaceToken(stub.c)
                val marker = ServiceStub.marker
                parcel.writeStrongBinder(callback)
                ServiceStub.writeParcelable(parcel, request)
                // The stub sends the parcel, and the ResultBinder callback later completes the
                // task source.
                stub.b(parcel, 2)
            }
        }
    }

    /**
     * Uses packed longs with x in the high 32 bits and y in the low 32 bits. Horizontal alignment
     * follows the layout direction, and vertical alignment always uses true.
     */
    override fun measureOffset(anchorBounds: IntBounds, windowSize: Long, direction: Direction, popupSize: Long): Long {
        // The offset comes from the stored callback on every call, so it can change between
        // measurements.
        val offset = ((target as Callback2).invoke() as PackedOffset).packed
        return (AlignmentMath.align(
            anchorBounds.left + (offset shr 32).toInt(),
            (popupSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            direction == Direction.Ltr
        ).toLong() shl 32) or (AlignmentMath.align(
            anchorBounds.top + (offset and 0xffffffffL).toInt(),
            (popupSize and 0xffffffffL).toInt(),
            (windowSize and 0xffffffffL).toInt(),
            true
        ).toLong() and 0xffffffffL)
    }

    /**
     * Delivers an activity result to the fragment that started the oldest pending IntentSender
     * request.
     */
    override fun onIntentSenderResult(result: Any?) {
        val outcome = result as ActivityOutcome
        val state = target as FragmentManagerState
        // Results are matched first in, first out. With nothing pending, a warning is logged and
        // the result is dropped.
        val launched = state.launchedIntents.pollFirst()
        if (launched == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this)
            return
        }
        val who = launched.who
        val requestCode = launched.requestCode
        // Only active fragments are found, so a result for a fragment that has gone is logged and
        // discarded.
        val fragment = state.fragmentStore.findActive(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who)
            return
        }
        fragment.deliverResult(requestCode, outcome.resultCode, outcome.data)
    }

    /**
     * Resumes the continuation with the IOException wrapped as a failure, unless it has already
     * completed.
     */
    override fun onFailure(call: Call, e: IOException) {
        val continuation = target as ContinuationHolder
        // only resume a continuation that has not completed yet
        if (ContinuationHolder.STATE.get(continuation) !is CompletedState) {
            continuation.resumeWith(CoroutineUtils.createFailure(e))
        }
    }

    /**
     * After the inherited checks, the stored FrozenList must also be exhausted, and the first
     * leftover element is reported as unexpected.
     */
    override fun assertNoRemainingItems(source: EventSource?, items: List<*>?, otherItems: List<*>?) {
        super<Transformable>.assertNoRemainingItems(source, items, otherItems)

        // A fresh iterator starts at the first element, so this passes only when the list is
        // empty.
        val iterator = (target as FrozenList).iterator()
        if (iterator.hasNext()) {
            throw RangeUtils.unexpectedElement(iterator)
        }
    }

    /**
     * Encodes the value with the stored settings' encoders and null handling. An IOException is
     * swallowed and whatever was written so far is returned.
     */
    fun toJsonString(value: Any?): String {
        val writer = StringWriter()
        try {
            val settings = target as JsonSettings
            val context = JsonEncoderContext(
                writer, settings.objectEncoders, settings.valueEncoders, settings.fallbackEncoder, settings.ignoreNulls
            )
            context.encode(value)
            context.finish()
            context.jsonWriter.flush()
        } catch (e: IOException) {
            // StringWriter does no real I/O
        }
        return writer.toString()
    }

    /**
     * Returns the same stored FloatSpec for every index.
     */
    override fun get(index: Int): FloatSpec {
        return target as FloatSpec
    }

    /**
     * Returns a state that becomes true once the emoji loader finishes. When the loader already
     * reports state 1, a constant true state is returned without registering anything.
     */
    fun connectAsync(): ValueState {
        val loader = EmojiLoader.getInstance()
        if (loader.loadState() == 1) {
            return ConstantState(true)
        }

        val state = StateFactory.create(false)
        val callback = LoadStateCallback(state, this)

        (loader.lock as ReadWriteLock).writeLock().lock()
        try {
            // Outside states 1 and 2, the callback is queued and the loader notifies it later.
            if (loader.state != 1 && loader.state != 2) {
                loader.callbacks.add(callback)
            } else {
                // loading already finished, notify on the main handler
                val handler: Handler = loader.mainHandler
                val loadState = loader.state
                val callbacks = Arrays.asList(callback)
                // Otherwise the callback is posted to the main handler with the current state, so
                // it runs later and not on this thread.
                handler.post(com.google.android.gms.common.api.internal.p_2(callbacks, loadState, null))
            }
        } finally {
            loader.lock.writeLock().unlock()
        }
        return state
    }

    /**
     * Same as assertNoRemainingItems but with a timestamp: the inherited checks run first, then
     * the stored list must be empty.
     */
    override fun assertNoRemainingItemsAt(source: EventSource?, time: Long, items: List<*>?, otherItems: List<*>?) {
        super<Transformable>.assertNoRemainingItemsAt(source, time, items, otherItems)

        val iterator = (target as FrozenList).iterator()
        if (iterator.hasNext()) {
            throw RangeUtils.unexpectedElement(iterator)
        }
    }

    /**
     * Looks up package info through the stored Context; an unknown package makes the package
     * manager throw NameNotFoundException.
     */
    fun packageInfoFor(flags: Int, packageName: String): PackageInfo {
        return (target as Context).packageManager.getPackageInfo(packageName, flags)
    }

    /**
     * Turns a settings response into JSON, with target as the requesting URL used in log messages.
     * Only statuses 200 to 203 are parsed, and anything else returns null.
     */
    fun parseSettings(response: HttpResult): JSONObject? {
        val requestingUrl = target as String
        val statusCode = response.code
        val logger = CrashLogger.shared
        logger.debug("Settings response code was: " + statusCode)

        // The whole 2xx range is not accepted, so 204 and above count as failures.
        if (statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 203) {
            val bodyAsString = response.body
            try {
                return JSONObject(bodyAsString)
            } catch (e: Exception) {
                logger.error("Failed to parse settings JSON from " + requestingUrl, e)
                logger.error("Settings response " + bodyAsString, null)
                return null
            }
        }
        val message = "Settings request failed; (status: " + statusCode + ") from " + requestingUrl
        if (logger.isLoggable(6)) {
            Log.e("FirebaseCrashlytics", message, null)
        }
        return null
    }

    /**
     * Shrinks the drawing area by the four insets and moves the origin to (left, top). A 100x50
     * size with left 10, right 20, top 5 and bottom 5 becomes 70x40, moved by (10, 5).
     */
    fun resizeBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val scope = target as DrawScope
        val transform = scope.transform()
        // The size packs float bits with width high and height low, and the new size is packed the
        // same way.
        val width = Float.fromBits((scope.size() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((scope.size() and 0xffffffffL).toInt()) - (bottom + top)
        val widthBits = width.toRawBits().toLong()
        val newSize = (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
        // Negative results, or NaN, go to Logger2.fail before the size is stored.
        if (!(Float.fromBits((newSize shr 32).toInt()) >= 0.0f && Float.fromBits((newSize and 0xffffffffL).toInt()) >= 0.0f)) {
            Logger2.fail("Width and height must be greater than or equal to zero")
        }
        scope.setSize(newSize)
        // The translation is applied after the resize, so later drawing happens inside the inset
        // area.
        transform.translate(left, top)
    }

    /**
     * Returns the canonical instance equal to value from the stored cache map, and registers value
     * as canonical when none exists yet.
     */
    fun intern(value: String?): Any? {
        val cacheMap = target as ConcurrentCacheMap
        // The loop handles races. If putIfAbsent finds an entry another thread has just added, the
        // lookup runs again and returns that entry's key.
        do {
            val entry = if (value == null) {
                null
            } else {
                val hash = cacheMap.hash(value)
                cacheMap.segmentFor(hash).getEntry(hash, value)
            }
            // A found entry whose key has been cleared is treated as absent, and insertion is
            // tried again.
            if (entry != null) {
                val key = entry.key
                if (key != null) {
                    return key
                }
            }
        } while (cacheMap.putIfAbsent(value, CacheSentinel.VALUE) != null)
        return value
    }

    /**
     * Reports whether the app behind the current binder call is an instant app.
     */
    fun isCallerInstantApp(): Boolean {
        val context: Context = target as Context

        // A call from this process's own uid is checked directly against this app's context.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantApps.isInstantApp(context)
        }

        // Other callers are checked by the package name of their uid, and an unknown uid counts as
        // not instant.
        val nameForUid: String? = context.packageManager.getNameForUid(Binder.getCallingUid())
        if (nameForUid != null) {
            return context.packageManager.isInstantApp(nameForUid)
        }
        return false
    }

    /**
     * Runs the stored host's pending fragment transactions on this call.
     */
    fun executePendingTransactions() {
        (target as FragmentHost).manager.execPendingActions()
    }

    /**
     * Forwards visibility changes to the stored AutofillManager only from API 27, and does nothing
     * on older versions.
     */
    fun notifyViewEntered(view: View, virtualId: Int, visible: Boolean) {
        if (Build.VERSION.SDK_INT >= 27) {
            AutofillCompat.notifyViewVisibilityChanged(view, target as AutofillManager, virtualId, visible)
        }
    }

    /**
     * Converts raw pointer samples into PointerChange records that carry each pointer's previous
     * uptime, position and down state, kept in the stored LongMap between calls.
     */
    fun mapAnimationStates(keyset: KeysetHandler, density: Density): KeysetHandler {
        val keyToState = target as LongMap
        val samples = keyset.first as List<*>
        val changes = LongMap(samples.size)
        val count = samples.size
        for (index in 0 until count) {
            val sample = samples[index] as PointerSample
            val id = sample.id
            val cached = keyToState.get(id) as CachedSize?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer without cached state reports its current uptime and position as the
            // previous ones, with previous down set to false.
            if (cached == null) {
                previousUptime = sample.uptime
                previousPosition = sample.position
                previousDown = false
            } else {
                previousUptime = cached.uptime
                previousDown = cached.down
                // The cached position is in screen coordinates and is converted to local
                // coordinates here.
                previousPosition = density.toLocal(cached.position)
            }
            val key = sample.id
            changes.put(
                key,
                PointerChange(
                    key, sample.uptime, sample.position, sample.down, sample.pressure,
                    previousUptime, previousPosition, previousDown,
                    sample.type, sample.history, sample.scrollDelta, sample.originalPosition,
                    sample.auxValue, sample.auxFlag
                )
            )
            // Only pointers that are down stay cached, so a released pointer starts fresh the next
            // time it is seen.
            val down = sample.down
            if (down) {
                keyToState.put(id, CachedSize(sample.uptime, sample.screenPosition, down))
            } else {
                keyToState.remove(id)
            }
        }
        return KeysetHandler(3, changes, keyset)
    }

    /**
     * Rotates by degrees about the pivot by translating to it, rotating and translating back; the
     * order matters because the transforms are composed.
     */
    fun rotateAroundPivot(degrees: Float, pivot: Long) {
        val transform = (target as DrawScope).transform()
        // The pivot packs x's float bits in the high 32 bits and y's in the low 32 bits.
        val xBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(xBits)
        val yBits = (pivot and 0xffffffffL).toInt()
        transform.translate(pivotX, Float.fromBits(yBits))
        transform.rotate(degrees)
        transform.translate(-Float.fromBits(xBits), -Float.fromBits(yBits))
    }

    /**
     * Scales about the pivot the same way: translate to it, scale, then translate back.
     */
    fun scaleAroundPivot(scaleX: Float, scaleY: Float, pivot: Long) {
        val transform = (target as DrawScope).transform()
        val xBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(xBits)
        val yBits = (pivot and 0xffffffffL).toInt()
        transform.translate(pivotX, Float.fromBits(yBits))
        transform.scale(scaleX, scaleY)
        transform.translate(-Float.fromBits(xBits), -Float.fromBits(yBits))
    }

    /**
     * Runs the stored action on the client once the client task succeeds, and returns the task
     * from that execution.
     */
    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) {
            return (task.result as RecaptchaTasksClient).executeTask(target as RecaptchaAction)
        }
        val exception: Exception? = task.exception
        Guards.checkPresent(exception)
        // A recaptcha config-fetch failure is logged at info level and turned into an
        // already-completed successful task, so it does not fail the chain.
        if (exception is ConfigFetchException) {
            if (Log.isLoggable("RecaptchaHandler", 4)) {
                Log.i(
                    "RecaptchaHandler",
                    "Ignoring error related to fetching recaptcha config - " + exception.message
                )
            }
            return Tasks.forResult("")
        }
        // Any other failure is passed on as a failed task carrying the same exception.
        return Tasks.forException<Any?>(exception!!)
    }

    /**
     * For kind 27, prints the stored array as lines of the form "name: value"; other kinds use the
     * default Object string.
     */
    override fun toString(): String {
        return when (kind) {
            27 -> {
                // alternating name/value entries, one "name: value" line each
                val builder = StringBuilder()
                val namesAndValues = target as Array<String?>
                // An odd trailing element is skipped, so ["a", "1", "b", "2", "c"] prints "a:
                // 1\nb: 2\n".
                val count = namesAndValues.size / 2
                for (index in 0 until count) {
                    var position = index * 2
                    builder.append(if (position >= 0 && position < namesAndValues.size) namesAndValues[position] else null)
                    builder.append(": ")
                    position++
                    builder.append(if (position >= 0 && position < namesAndValues.size) namesAndValues[position] else null)
                    builder.append("\n")
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Moves the drawing origin of the stored scope by (dx, dy).
     */
    fun translate(dx: Float, dy: Float) {
        (target as DrawScope).transform().translate(dx, dy)
    }

    /**
     * Writes a nested protobuf message as a length-delimited field through the stored writer.
     */
    fun writeMessage(fieldNumber: Int, message: Any?, schema: m0_2) {
        val lite = message as a_2
        val writer = target as m_2

        // Wire type 2 marks a length-delimited field, which is needed so a reader can skip or
        // bound the nested message.
        writer.B(fieldNumber, 2)
        // The byte size the schema computes must be written before the body, because a reader uses
        // it to find where the message ends.
        writer.D(lite.a(schema))
        // The schema writes the message's fields back through this adapter, so nested messages use
        // this same method again.
        schema.h(lite, this)
    }

    companion object {
        /**
         * Volatile makes a newly assigned instance visible to other threads without locking.
         */
        @Volatile
        var instance: TaggedAdapter? = null

        /**
         * Adds the settings request headers. Optional values from the settings are added only when
         * non-null, while the client type, client version and Accept headers are always set.
         */
        @JvmStatic
        fun applyCrashlyticsHeaders(request: TaggedHolder, settings: SettingsRequest) {
            val googleAppId = settings.googleAppId as String?
            if (googleAppId != null) {
                request.putParam("X-CRASHLYTICS-GOOGLE-APP-ID", googleAppId)
            }

            // These three headers are set on every call, whatever the settings hold.
            request.putParam("X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            request.putParam("X-CRASHLYTICS-API-CLIENT-VERSION", "21.1.0")
            request.putParam("Accept", "application/json")

            val deviceModel = settings.deviceModel as String?
            if (deviceModel != null) {
                request.putParam("X-CRASHLYTICS-DEVICE-MODEL", deviceModel)
            }
            val osBuildVersion = settings.osBuildVersion as String?
            if (osBuildVersion != null) {
                request.putParam("X-CRASHLYTICS-OS-BUILD-VERSION", osBuildVersion)
            }
            val osDisplayVersion = settings.osDisplayVersion as String?
            if (osDisplayVersion != null) {
                request.putParam("X-CRASHLYTICS-OS-DISPLAY-VERSION", osDisplayVersion)
            }

            // The installation ID is read from the provider on each call, and no header is added
            // when it is null.
            val installationId: String? =
                (settings.installIdProvider as InstallationIdHolder).current().installationId
            if (installationId != null) {
                request.putParam("X-CRASHLYTICS-INSTALLATION-ID", installationId)
            }
        }

        /**
         * Builds the query parameters for the settings request; the build and display versions are
         * put in even when null.
         */
        @JvmStatic
        fun createReportParams(settings: SettingsRequest): HashMap<String, String?> {
            val hashMap: HashMap<String, String?> = HashMap<String, String?>()
            hashMap.put("build_version", settings.buildVersion as String?)
            hashMap.put("display_version", settings.displayVersion as String?)
            hashMap.put("source", settings.source.toString())
            val instanceId = settings.instanceId as String?
            if (!TextUtils.isEmpty(instanceId)) {
                // The instance entry is added only when the ID is neither null nor empty.
                hashMap.put("instance", instanceId)
            }
            return hashMap
        }
    }
}
