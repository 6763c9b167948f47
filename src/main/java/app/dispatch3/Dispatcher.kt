/*
 * Each Dispatcher instance plays one role, chosen by the kind its constructor stores. The matching
 * state object sits in target. That state might be a rope-balancing stack, a fling calculator,
 * per-dimension spring curves, a velocity tracker, a region or a parse target database. Every
 * method casts target to the type its own role expects, so a method called on an instance built
 * for another kind fails with ClassCastException. Several roles chain through each other. The
 * kind-16 constructor builds a kind-15 Dispatcher as its spec provider, and parseData recurses
 * through nested maps and lists while sharing one ParseAccumulator. The companion object lazily
 * creates a single shared kind-0 instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch3

import android.graphics.Region
import android.os.Build
import android.os.Looper
import android.os.Parcel
import android.util.Log
import android.view.View

import androidx.work.impl.WorkDatabase

import animation.DecaySpec
import animation.FloatSpec
import animation.SpecProvider
import animation.SpecTables
import animation.SpringCurve
import animation.ValueVector
import animation.VectorSpec

import api.ServiceConfig

import apiclient.ApiClient
import apiclient.ApiTask
import apiclient.ParcelCodec
import apiclient.ResultBinder
import apiclient.ServiceStub

import checks.Assertions

import clients.ParcelPayload
import clients.ServiceClient

import codec.BinderCodec

import com.google.android.gms.internal.measurement.g7_2
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.protobuf.ByteString
import com.google.protobuf.RopeByteString

import common.CommonUtils
import common.ServiceException
import common.TextUtil

import app.callbacks2.DelegatingCallbacks

import crash.SettingsContext

import encoding.BaseEncoder

import errors.Log2

import fling.FlingConstants
import fling.FlingDefaults
import fling.FlingMath
import fling.SplineTable

import fragment.FragmentManagerState
import fragment.LaunchedRequest

import insets.ViewInsetsImpl

import layout.DepthSortedSet
import layout.NodeOrder
import layout.ToolCallState

import logging.Logger

import mapping.MapperDefaults
import mapping.MapperPath
import mapping.ObjectMapper

import model.DatabaseRef
import model.ParsedObject
import model.ValueFactory

import parse.ParseAccumulator

import parsing.ParseContext

import pipeline.PipelineExpression

import remote.RemoteClient
import remote.RemoteServiceProxy

import requests.ClientRequest

import results.ResultCallback

import settings.Settings
import settings.SettingsJsonTransform

import settingsv3.SettingsV3Transform

import springs.SingleSpecProvider

import stream.ClientStream
import stream.StreamState

import support.DefaultSettingsTransform
import support.Tracing

import tokens.RefreshListener
import tokens.TokenRefresher

import tracking.PointerVelocityTracker

import transforms.FieldTransform
import transforms.TimestampTransform

import units.PackedVelocity
import units.PixelBounds
import units.ScreenDensity

import userdata.BinaryValue
import userdata.DeleteSentinel
import userdata.DocRef
import userdata.FieldSentinel
import userdata.MaxKeyValue
import userdata.MinKeyValue
import userdata.NumericWrapper
import userdata.ObjectIdValue
import userdata.RegexValue
import userdata.RequestTimestampValue
import userdata.ScalarWrapper
import userdata.TransformSentinel
import userdata.VectorData

import app.auth.internal.ValueHolder

import velocity.AxisStrategy
import velocity.AxisVelocityTracker

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import channel.ChannelCallback
import channel.ChannelImpl

import org.json.JSONException
import org.json.JSONObject

import app.pipeline.ArrayValue
import app.pipeline.ArrayValueBuilder
import app.pipeline.MapValue
import app.pipeline.MapValueBuilder
import protos.ProtoValue
import protos.StringJoin
import app.pipeline.ValueBuilder

/**
 * Multi-purpose callback and helper object: [kind] selects which behaviour applies and [target]
 * holds the state that behaviour works on.
 */
class Dispatcher : com.google.android.gms.common.api.internal.k_2, ResultCallback, DecaySpec, SpecProvider,
    VectorSpec, ChannelCallback, OnFailureListener {

    /**
     * Set once by a constructor and never changed. accept and toString branch on it, and every
     * other method assumes target was built for the matching kind.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the state for the chosen kind, for example an ArrayDeque for kind 8 or a FlingMath for
     * kind 14. It is reassignable, and getInstance sets it after construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * Stores only the kind and leaves target null until the caller assigns it, as getInstance
     * does.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Only a ServiceException reschedules the refresh, and any other exception is ignored. target
     * must be a RefreshListener whose refresher is a TokenRefresher.
     */
    override fun onFailure(e: Exception) {
        if (e is ServiceException) {
            val logger: Logger = TokenRefresher.LOG
            logger.debug("Failure to refresh token; scheduling refresh after failure")
            val refreshHandler = (target as RefreshListener).refresher as TokenRefresher

            // Doubles the delay up to 960 seconds; any other value starts again at 30 seconds.
            val currentDelay = refreshHandler.delaySeconds.toInt()
            val nextDelay: Long
            if (currentDelay != 30 && currentDelay != 60 && currentDelay != 120 && currentDelay != 240 && currentDelay != 480) {
                // For example, a delay of 480 becomes 960, and 960 stays 960 because it is
                // excluded from the doubling set and kept here. A delay of 0 or 45 resets to 30.
                nextDelay = if (currentDelay != 960) 30L else 960L
            } else {
                val delay = refreshHandler.delaySeconds
                nextDelay = delay + delay
            }
            refreshHandler.delaySeconds = nextDelay
            val currentTimeMillis = System.currentTimeMillis()
            // This is an absolute wall-clock time, used here only for the log line. For example, a
            // 60-second delay gives now plus 60000 ms.
            refreshHandler.nextRefreshMillis = refreshHandler.delaySeconds * 1000L + currentTimeMillis
            logger.debug(TextUtil.withPrefix(refreshHandler.nextRefreshMillis, "Scheduling refresh for "))
            // The handler is given a relative delay, so the scheduled run does not depend on the
            // wall-clock value computed above.
            refreshHandler.handler.postDelayed(refreshHandler.refreshTask, refreshHandler.delaySeconds * 1000L)
        }
    }

    constructor(workDatabase: WorkDatabase) {
        kind = 5
        target = workDatabase
    }

    override fun isEnabled(): Boolean {
        return false
    }

    constructor(config: ServiceConfig, holder: com.google.android.gms.common.api.internal.i_2) {
        kind = 7
        target = config
    }

    /**
     * Kind 2 sends a payload through a one-way transaction and completes the task at once. Every
     * other kind sends target as a ClientRequest, together with a callback binder that carries the
     * task.
     */
    override fun accept(client: Any?, result: Any?) {
        when (kind) {
            2 -> {
                val source = result as TaskCompletionSource<Any?>
                val service: g7_2 = (client as RemoteClient).getService() as RemoteServiceProxy
                val payload = target as ParcelPayload?
                val parcel = Parcel.obtain()
                // The interface token must be written first so the receiving side's interface
                // check matches before it reads anything else.
                parcel.writeInterfaceToken(service.c)
                // Loads the codec class before writing.
                val marker = BinderCodec.marker
                // The 0 or 1 presence flag comes before the payload, so the reader knows whether a
                // payload follows. A null payload is sent as a single 0.
                if (payload == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    payload.writeToParcel(parcel, 0)
                }
                try {
                    // The last argument 1 is IBinder.FLAG_ONEWAY, so transact returns without
                    // waiting for the remote side, and no reply parcel is needed.
                    service.b.transact(1, parcel, null, 1)
                } finally {
                    // The parcel is recycled in finally so it goes back to the pool even if
                    // transact throws. In that case setResult below is never reached.
                    parcel.recycle()
                }
                // The task completes with null as soon as the transaction is sent, not when the
                // remote side finishes.
                source.setResult(null)
            }
            else -> {
                val request = target as ClientRequest?
                val apiClient: ServiceClient = client as ApiClient
                val source = result as TaskCompletionSource<Any?>
                // This branch never sets a result on source itself. The source is handed to
                // ResultBinder, and that binder travels inside the parcel.
                val callback = ResultBinder(1, source)
                val service: g7_2 = apiClient.getService() as ServiceStub
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.c)
                // Loads the codec class before writing.
                val marker = ParcelCodec.marker
                // The write order is token, then callback binder, then request, and the receiver
                // must read them in that same order.
                parcel.writeStrongBinder(callback)
                ParcelCodec.writeTyped(parcel, request)
                service.b(parcel, 1)
            }
        }
    }

    /**
     * Turns a permission-name-to-granted map into parallel arrays and matches the result against
     * the oldest launched request held in FragmentManagerState, whose fragment receives them.
     */
    override fun onPermissionsResult(result: Any?) {
        val map = result as Map<String, Boolean>
        val fragmentManagerState = target as FragmentManagerState
        // Convert to permissions and grantResults arrays
        val permissions = map.keys.toTypedArray()
        // Keys and values come from the same map, so index i of both arrays refers to the same
        // permission. true maps to PERMISSION_GRANTED.
        val grantResults = ArrayList(map.values).map { if (it) android.content.pm.PackageManager.PERMISSION_GRANTED else android.content.pm.PackageManager.PERMISSION_DENIED }.toIntArray()

        // pollFirst removes the oldest request, so results are matched first-in, first-out. An
        // empty deque gives null, which logs and returns.
        val requestWhoPermission = fragmentManagerState.launchedRequests.pollFirst() as LaunchedRequest? ?: run {
            android.util.Log.w("FragmentManager", "No permissions were requested for $this")
            return
        }
        val who = requestWhoPermission.who
        // A request whose who no longer resolves in the store is only logged.
        val fragment = fragmentManagerState.store.findByWho(who)
        if (fragment == null) {
            android.util.Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $who")
        } else {
            fragment.onRequestPermissionsResult(requestWhoPermission.requestCode, permissions, grantResults)
        }
    }

    /**
     * Gives the fling position at a play time from the spline distance curve, scaled by the total
     * fling distance and signed by the fling direction.
     */
    override fun getValueAt(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val timeMs = playTimeNanos / 1000000L
        val velocity = (target as FlingMath).flingInfo(initialVelocity)
        val phaseDuration = velocity.duration
        // For example, 150 ms into a 300 ms fling gives 0.5. A zero duration jumps straight to the
        // curve's end at 1.
        val normalizedTime = if (phaseDuration > 0L) timeMs.toFloat() / phaseDuration else 1f
        val distance = velocity.distance
        return Math.signum(velocity.initialVelocity) * distance * SplineTable.at(normalizedTime).distanceCoefficient + initialValue
    }

    /**
     * Duration is exp(logDeceleration / (DECELERATION_RATE - 1)) seconds. It is converted to whole
     * milliseconds before scaling to nanoseconds. For example, 0.2509 s becomes 250 ms and then
     * 250,000,000 ns.
     */
    override fun getDurationNanos(initialVelocity: Float): Long {
        val ratio = (target as FlingMath).logDeceleration(initialVelocity) / (FlingConstants.DECELERATION_RATE - 1.0)
        return (Math.exp(ratio) * 1000.0).toLong() * 1000000L
    }

    override fun reset() {
        // Nothing to reset.
    }

    /**
     * The kind-16 vector methods below all forward to the ValueHolder built by that constructor.
     */
    override fun sampleAt(playTimeNanos: Long, initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector {
        return (target as ValueHolder).sampleAt(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Sends the request headers; a non-null [payload] is appended to the path as a query string.
     */
    fun writeHeaders(metadata: CallMetadata?, payload: ByteArray?) {
        // Tracing.beginSection is called before the path is built.
        Tracing.beginSection()
        try {
            var path = "/" + (target as ClientStream).method.fullName
            if (payload != null) {
                (target as ClientStream).useGet = true
                // For example, a method named Svc/Call with a 3-byte payload gives /Svc/Call? followed
                // by 4 Base64 characters. useGet is set on the stream whenever a payload is present.
                path = path + "?" + BaseEncoder.BASE64.encode(payload)
            }

            // Headers are sent while holding the transport state's lock, so the send is serialised
            // with other code that synchronises on the same lock.
            synchronized((target as ClientStream).transportState.lock) {
                StreamState.sendHeaders((target as ClientStream).transportState, metadata, path)
            }
        } finally {
            Tracing.endSection()
        }
    }

    override fun computeDuration(initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): Long {
        return (target as ValueHolder).computeDuration(initialValue, targetValue, initialVelocity)
    }

    override fun updateEndVelocity(initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector {
        return (target as ValueHolder).updateEndVelocity(initialValue, targetValue, initialVelocity)
    }

    /**
     * Returns the SpringCurve for one vector dimension from the kind-15 array. An index outside
     * the vector size throws ArrayIndexOutOfBoundsException.
     */
    override fun get(index: Int): FloatSpec {
        val segment = (target as Array<SpringCurve>)[index]
        return segment
    }

    /**
     * The spline velocity coefficient is a slope per unit of normalised time. Dividing by the
     * duration in ms and multiplying by 1000 gives units per second.
     */
    override fun getVelocity(initialVelocity: Float, playTimeNanos: Long): Float {
        val timeMs = playTimeNanos / 1000000L
        val duration = (target as FlingMath).flingInfo(initialVelocity)
        val phaseDurationMs = duration.duration
        val fraction = if (phaseDurationMs > 0L) timeMs.toFloat() / phaseDurationMs else 1f

        val easedFraction = SplineTable.at(fraction).velocityCoefficient

        // For example, distance 600, duration 300 ms and coefficient 1.5 give 1.5 * 600 / 300 *
        // 1000 = 3000 per second, signed by the fling direction.
        return Math.signum(duration.initialVelocity) * easedFraction * duration.distance / phaseDurationMs * 1000f
    }

    /**
     * Attachment is checked before the node goes into the depth-ordered set, whose ordering comes
     * from NodeOrder.comparator in the kind-11 constructor.
     */
    fun add(f: ToolCallState) {
        if (!f.isAttached()) {
            Log2.report("DepthSortedSet.add called on an unattached node")
        }
        (target as DepthSortedSet).add(f)
    }

    /**
     * Returns whether the set held the node. The same attachment check runs first.
     */
    fun remove(f: ToolCallState): Boolean {
        if (!f.isAttached()) {
            Log2.report("DepthSortedSet.remove called on an unattached node")
        }
        return (target as DepthSortedSet).remove(f)
    }

    /**
     * maximumVelocity packs an X limit and a Y limit into one Long. Each axis tracker computes
     * velocity against its own limit, and the two results are packed back into one Long.
     */
    fun calculateVelocity(maximumVelocity: Long): Long {
        val tracker = target as PointerVelocityTracker
        // Written as a negated > test, so a NaN limit fails the comparison and is reported as well
        // as zero or negative limits.
        if (!(PackedVelocity.getX(maximumVelocity) > 0.0f) || !(PackedVelocity.getY(maximumVelocity) > 0.0f)) {
            Log2.report("maximumVelocity should be a positive value. You specified=" + PackedVelocity.format(maximumVelocity))
        }
        return CommonUtils.packFloats(
            (tracker.xTracker as AxisVelocityTracker).computeVelocity(PackedVelocity.getX(maximumVelocity)),
            (tracker.yTracker as AxisVelocityTracker).computeVelocity(PackedVelocity.getY(maximumVelocity))
        )
    }

    override fun getStartVelocity(): Float {
        return 0f
    }

    /**
     * Builds one SpringCurve per vector dimension, with that dimension's component as the third
     * argument. For example, a 2-component vector (a, b) gives two curves that use a and b.
     */
    constructor(vector: ValueVector, stiffness: Float, dampingRatio: Float) {
        kind = 15
        val count = vector.size()
        val specs = arrayOfNulls<SpringCurve>(count)
        for (i in 0 until count) {
            specs[i] = SpringCurve(stiffness, dampingRatio, vector.get(i))
        }
        target = specs
    }

    /**
     * With a vector, each dimension gets its own curve through a kind-15 Dispatcher. Without one,
     * every dimension shares a single SpringCurve whose third argument is fixed at 0.01f. Either
     * provider is wrapped in the ValueHolder used by sampleAt and the related methods.
     */
    constructor(stiffness: Float, dampingRatio: Float, vector: ValueVector?) {
        kind = 16
        // Loads the spec tables before use.
        val tables = SpecTables.lookup
        val specs: SpecProvider
        if (vector != null) {
            specs = Dispatcher(vector, stiffness, dampingRatio)
        } else {
            val provider = SingleSpecProvider()
            specs = provider
            provider.spec = SpringCurve(stiffness, dampingRatio, 0.01f)
        }
        target = ValueHolder(specs)
    }

    constructor(view: View) {
        kind = 26
        // API level 30 is Android 11. From there the view gets ViewInsetsImpl, and older releases
        // get DelegatingCallbacks.
        if (Build.VERSION.SDK_INT >= 30) {
            val insets = ViewInsetsImpl(view)
            insets.view = view
            target = insets
        } else {
            target = DelegatingCallbacks(view)
        }
    }

    /**
     * Gives the final resting position of a fling. A zero velocity has signum 0, so initialValue
     * is returned unchanged.
     */
    override fun getPosition(initialValue: Float, initialVelocity: Float): Float {
        val logFormula = target as FlingMath
        val deceleration = logFormula.logDeceleration(initialVelocity)
        val rate = FlingConstants.DECELERATION_RATE
        val scale = logFormula.friction * logFormula.physicalCoefficient
        // distance = exp(rate / (rate - 1) * logDeceleration) * friction * physicalCoefficient,
        // always non-negative before the sign is applied.
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * scale).toFloat()
        return Math.signum(initialVelocity) * distance + initialValue
    }

    override fun updateValueVector(playTimeNanos: Long, initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector {
        return (target as ValueHolder).updateValueVector(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Pushes a string onto the rope-balancing stack, merging smaller trees on the stack as needed.
     */
    fun pushByteString(piece: ByteString) {
        // A balanced piece is placed on the stack, merging with smaller trees when needed. An
        // unbalanced rope is split, and its halves are pushed recursively in left-to-right order.
        if (piece.isBalanced()) {
            val size = piece.size()
            // When size is absent, binarySearch returns -p-1 for insertion point p, and the two
            // steps below turn that into p-1. For example, -5 becomes -4 and then 3: the last
            // depth whose minimum length is at most size.
            var depthBin = Arrays.binarySearch(RopeByteString.minLengthByDepth, size)
            if (depthBin < 0) {
                depthBin++
                depthBin = -depthBin - 1
            }
            val nextMinLength = RopeByteString.minLength(depthBin + 1)
            val stack = target as ArrayDeque<ByteString>
            // If the top tree is already at least the next depth's minimum length, the piece is
            // simply pushed.
            if (!stack.isEmpty() && stack.peek().size() < nextMinLength) {
                val minLength = RopeByteString.minLength(depthBin)
                var newTree: ByteString = stack.pop()
                // Stack trees below this depth's minimum are folded into newTree. Popped trees go
                // on the left because they were pushed earlier.
                while (!stack.isEmpty() && stack.peek().size() < minLength) {
                    val left = stack.pop()
                    newTree = RopeByteString(left, newTree)
                }
                var rope = RopeByteString(newTree, piece)
                // The growing rope absorbs stack tops smaller than the minimum length one depth
                // above its own. It stops at the first top that is large enough, so each pushed
                // rope sits on a larger tree.
                while (!stack.isEmpty()) {
                    val length = rope.totalLength
                    var bin = Arrays.binarySearch(RopeByteString.minLengthByDepth, length)
                    if (bin < 0) {
                        bin++
                        bin = -bin - 1
                    }
                    bin++
                    val threshold = RopeByteString.minLength(bin)
                    if (stack.peek().size() >= threshold) {
                        break
                    }
                    val left = stack.pop()
                    rope = RopeByteString(left, rope)
                }
                stack.push(rope)
                return
            }
            stack.push(piece)
            return
        }
        // Any unbalanced ByteString other than a RopeByteString is rejected, because only a rope
        // can be split into left and right.
        if (piece !is RopeByteString) {
            throw IllegalArgumentException("Has a new type of ByteString been created? Found " + piece.javaClass.toString())
        }
        pushByteString(piece.left)
        pushByteString(piece.right)
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 11 prints the set's contents, and every other kind uses the default Object
            // text.
            11 -> (target as DepthSortedSet).toString()
            else -> super.toString()
        }
    }

    /**
     * Java arrays are rejected before conversion with their own message. Anything that does not
     * parse to a map value fails and names its class, for example a String input.
     */
    fun parseMapData(input: Any, context: ParseContext): ParsedObject {
        if (input.javaClass.isArray) {
            throw IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was an array")
        }
        val value = parseData(ObjectMapper.toPlainTypes(input, MapperPath.ROOT), context)
        if (!value!!.hasMapValue()) {
            // Loads the mapper defaults before reporting.
            val config = MapperDefaults.config
            val message = "Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: " +
                input.javaClass.name
            throw IllegalArgumentException(message)
        }
        return ParsedObject(value)
    }

    fun convertAndParse(input: Any?, context: ParseContext): ProtoValue? {
        return parseData(ObjectMapper.toPlainTypes(input, MapperPath.ROOT), context)
    }

    /**
     * Recursively turns plain values into ProtoValue. context.path is null inside arrays. A null
     * return means the field gets no value, either a merge delete or a transform, and has already
     * been recorded in the accumulator.
     */
    fun parseData(input: Any?, context: ParseContext): ProtoValue? {
        val accumulator = context.accumulator
        val path = context.path
        if (input is Map<*, *>) {
            if (input.isEmpty()) {
                // An empty map at a non-empty path is still added to the field mask. An empty map
                // at the root adds no mask entry.
                if (path != null && !path.isEmpty()) {
                    context.addToFieldMask(path)
                }
                val builder = ProtoValue.newBuilder()
                builder.setMapValue(MapValue.getDefaultInstance())
                return builder.b() as ProtoValue
            }
            val mapBuilder = MapValue.newBuilder()
            for (entry in input.entries) {
                if (entry.key !is String) {
                    throw context.createError(String.format("Non-String Map key (%s) is not allowed", entry.key))
                }
                val key = entry.key as String
                val value = entry.value
                val childPath = if (path == null) null else path.append(key)
                // Child contexts share the accumulator, extend the path by the key, and are marked
                // as non-array elements. checkSegment validates the key.
                val childContext = ParseContext(accumulator, childPath, false)
                childContext.checkSegment(key)
                val parsed = parseData(value, childContext)
                // Null children are left out of the built map but have already been recorded in
                // the mask or the transforms.
                if (parsed != null) {
                    mapBuilder.putField(key, parsed)
                }
            }
            val builder = ProtoValue.newBuilder()
            builder.setMapValueBuilder(mapBuilder)
            return builder.b() as ProtoValue
        }
        // Sentinels are allowed only in write contexts and never inside lists, because list
        // elements are parsed with a null path.
        if (input is FieldSentinel) {
            if (!context.isWrite()) {
                throw context.createError(input.methodName() + "() can only be used with set() and update()")
            }
            if (path == null) {
                throw context.createError(input.methodName() + "() is not currently supported inside arrays")
            }
            if (input is DeleteSentinel) {
                val source = accumulator.source
                // With accumulator source 2, a delete becomes a field-mask entry with no value.
                // Source 3 reaching this point means a nested delete and is an error. Every other
                // source rejects delete.
                if (source == 2) {
                    context.addToFieldMask(path)
                    return null
                }
                if (source == 3) {
                    Assertions.hardAssert(path.segments.size > 0,
                        "FieldValue.delete() at the top level should have already been handled.")
                    throw context.createError("FieldValue.delete() can only appear at the top level of your update data")
                }
                throw context.createError("FieldValue.delete() can only be used with update() and set() with SetOptions.merge()")
            }
            if (input !is TransformSentinel) {
                val config = MapperDefaults.config
                Assertions.fail("Unknown FieldValue type: %s", input.javaClass.name)
                throw NullPointerException()
            }
            accumulator.transforms.add(FieldTransform(path, TimestampTransform.INSTANCE))
            return null
        }
        // Every remaining value marks its path. This happens before list handling, so a whole list
        // is a single mask entry and its elements add none.
        if (path != null) {
            context.addToFieldMask(path)
        }
        if (input is List<*>) {
            // A list inside a list is rejected unless accumulator source is 5.
            if (context.arrayElement && accumulator.source != 5) {
                throw context.createError("Nested arrays are not supported")
            }
            val arrayBuilder: ArrayValueBuilder = ArrayValue.newBuilder()
            for (element in input) {
                var parsed = parseData(element, ParseContext(accumulator, null, true))
                // A null parse result is stored as an explicit null value, so every input element
                // keeps its position.
                if (parsed == null) {
                    val builder = ProtoValue.newBuilder()
                    builder.setNullValue()
                    parsed = builder.b() as ProtoValue
                }
                arrayBuilder.d()
                ArrayValue.addValue(arrayBuilder.b as ArrayValue, parsed)
            }
            val builder = ProtoValue.newBuilder()
            builder.setArrayValueBuilder(arrayBuilder)
            return builder.b() as ProtoValue
        }
        if (input == null) {
            // A Kotlin null becomes the shared null value from ValueFactory.
            return ValueFactory.NULL
        }
        if (input.javaClass.isArray) {
            throw context.createError("Arrays are not supported; use a List instead")
        }
        // The reference must belong to the database held in target. On a mismatch, the error shows
        // both project/database pairs.
        if (input is DocRef) {
            val databaseId = input.store.databaseId
            val expected = target as DatabaseRef
            if (databaseId == expected) {
                return ValueFactory.fromDocumentRef(input)
            }
            val projectId = databaseId.projectId
            val databaseName = databaseId.databaseName
            val expectedProjectId = expected.projectId
            val expectedDatabaseName = expected.databaseName
            throw context.createError(
                StringJoin.join("Document reference is for database ", projectId, "/", databaseName, " but should be for database ")
                    .append(expectedProjectId).append("/").append(expectedDatabaseName).toString()
            )
        }
        if (input is PipelineExpression) {
            throw context.createError("Pipeline expressions are not supported user objects")
        }
        // The result is encoded as a map holding a __type__ marker and a "value" list of doubles.
        // The same context is reused, so a vector that is itself a list element is parsed as a
        // nested list and rejected unless source is 5.
        if (input is VectorData) {
            val mapBuilder = MapValue.newBuilder()
            mapBuilder.putField("__type__", ValueFactory.VECTOR_TYPE)
            val values = ArrayList<Any?>()
            val array = input.values.clone()
            val length = array.size
            for (i in 0 until length) {
                values.add(java.lang.Double.valueOf(array[i]))
            }
            mapBuilder.putField("value", parseData(values, context))
            val builder = ProtoValue.newBuilder()
            builder.setMapValueBuilder(mapBuilder)
            return builder.b() as ProtoValue
        }
        // Min and max keys are single-key maps holding a null value. The key alone marks the type.
        if (input is MinKeyValue) {
            val mapBuilder = MapValue.newBuilder()
            val nullBuilder = ProtoValue.newBuilder()
            nullBuilder.setNullValue()
            mapBuilder.putField("__min__", nullBuilder.b() as ProtoValue)
            val builder = ProtoValue.newBuilder()
            builder.setMapValueBuilder(mapBuilder)
            return builder.b() as ProtoValue
        }
        if (input is MaxKeyValue) {
            val mapBuilder = MapValue.newBuilder()
            val nullBuilder = ProtoValue.newBuilder()
            nullBuilder.setNullValue()
            mapBuilder.putField("__max__", nullBuilder.b() as ProtoValue)
            val builder = ProtoValue.newBuilder()
            builder.setMapValueBuilder(mapBuilder)
            return builder.b() as ProtoValue
        }
        // The id string is stored under __oid__.
        if (input is ObjectIdValue) {
            val mapBuilder = MapValue.newBuilder()
            val idBuilder = ProtoValue.newBuilder()
            idBuilder.setStringValue(input.id)
            mapBuilder.putField("__oid__", idBuilder.b() as ProtoValue)
            val builder = ProtoValue.newBuilder()
            builder.setMapValueBuilder(mapBuilder)
            return builder.b() as ProtoValue
        }
        // The result nests as {__request_timestamp__: {seconds, increment}}, with both fields as
        // integer values.
        if (input is RequestTimestampValue) {
            val fieldsBuilder = MapValue.newBuilder()
            val secondsBuilder = ProtoValue.newBuilder()
            secondsBuilder.setIntegerValue(input.seconds)
            fieldsBuilder.putField("seconds", secondsBuilder.b() as ProtoValue)
            val incrementBuilder = ProtoValue.newBuilder()
            incrementBuilder.setIntegerValue(input.increment)
            fieldsBuilder.putField("increment", incrementBuilder.b() as ProtoValue)
            val mapBuilder = MapValue.newBuilder()
            val innerBuilder = ProtoValue.newBuilder()
            innerBuilder.setMapValueBuilder(fieldsBuilder)
            mapBuilder.putField("__request_timestamp__", innerBuilder.b() as ProtoValue)
            val builder = ProtoValue.newBuilder()
            builder.setMapValueBuilder(mapBuilder)
            return builder.b() as ProtoValue
        }
        if (input is BinaryValue) {
            val subtype = input.subtype
            // Subtype 0 uses plain bytes. Any other subtype is prefixed as one byte, so subtype 5
            // with data [a, b] becomes [5, a, b]. toByte keeps only the low 8 bits, so 300 becomes
            // 44.
            if (subtype != 0) {
                val mapBuilder = MapValue.newBuilder()
                val bytesBuilder: com.google.protobuf.z_2 = ProtoValue.newBuilder()
                val bytes = ByteString.copyFrom(byteArrayOf(subtype.toByte()), 0, 1).concat(input.data)
                bytesBuilder.d()
                ProtoValue.setBytes(bytesBuilder.b as ProtoValue, bytes)
                mapBuilder.putField("__binary__", bytesBuilder.b() as ProtoValue)
                val builder = ProtoValue.newBuilder()
                builder.setMapValueBuilder(mapBuilder)
                return builder.b() as ProtoValue
            }
            return ValueFactory.fromBinary(input)
        }
        // The pattern and options strings are nested under __regex__.
        if (input is RegexValue) {
            val fieldsBuilder = MapValue.newBuilder()
            val patternBuilder = ProtoValue.newBuilder()
            patternBuilder.setStringValue(input.pattern)
            fieldsBuilder.putField("pattern", patternBuilder.b() as ProtoValue)
            val optionsBuilder = ProtoValue.newBuilder()
            optionsBuilder.setStringValue(input.options)
            fieldsBuilder.putField("options", optionsBuilder.b() as ProtoValue)
            val mapBuilder = MapValue.newBuilder()
            val innerBuilder = ProtoValue.newBuilder()
            innerBuilder.setMapValueBuilder(fieldsBuilder)
            mapBuilder.putField("__regex__", innerBuilder.b() as ProtoValue)
            val builder = ProtoValue.newBuilder()
            builder.setMapValueBuilder(mapBuilder)
            return builder.b() as ProtoValue
        }
        if (input is ScalarWrapper) {
            return ValueFactory.fromScalarWrapper(input.value)
        }
        if (input is NumericWrapper) {
            return ValueFactory.fromNumericWrapper(input.value)
        }
        // Anything not matched above is tried as a primitive, and an IllegalArgumentException is
        // turned into a context error that names the class.
        try {
            return ValueFactory.fromPrimitive(input)
        } catch (e: IllegalArgumentException) {
            val config = MapperDefaults.config
            throw context.createError("Unsupported type: " + input.javaClass.name)
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): Settings {
        // A missing or non-numeric settings_version makes getInt throw JSONException.
        val version = json.getInt("settings_version")
        val transform: SettingsJsonTransform
        // Only version 3 gets SettingsV3Transform. Every other version is logged and falls back to
        // the default transform.
        if (version != 3) {
            Log.e("FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.", null)
            transform = DefaultSettingsTransform(5)
        } else {
            transform = SettingsV3Transform(6)
        }
        return transform.buildFromJson(target as SettingsContext, json)
    }

    fun setRegion(bounds: PixelBounds) {
        (target as Region).set(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    /**
     * The channel's in-use state is updated through its aggregator. Only true also brings the
     * channel out of idle mode, and false does not enter idle here.
     */
    fun setInUse(inUse: Boolean) {
        val channel = target as ChannelImpl
        channel.inUseAggregator.updateInUse(channel.inUseMarker, inUse)
        if (inUse) {
            channel.exitIdleMode()
        }
    }

    /**
     * General constructor for kinds whose state is built by the caller.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Stores only the request, which accept's default branch later casts target back to.
     */
    constructor(task: ApiTask, request: ClientRequest) {
        kind = 17
        target = request
    }

    /**
     * The FlingMath built here uses the default friction with the given density, and serves
     * getValueAt, getVelocity, getDurationNanos and getPosition.
     */
    constructor(density: ScreenDensity) {
        kind = 14
        target = FlingMath(FlingDefaults.FRICTION, density)
    }

    /**
     * Builds the default state for kinds that need no arguments. Any kind not listed here gets an
     * AtomicInteger starting at 0.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                // Loads the byte constants before taking the shared instance.
                val emptyBytes = androidx.datastore.preferences.protobuf.w_2.a
                target = androidx.datastore.preferences.protobuf.r_2.b
            }
            6 -> {
                // Kind 6 uses two independent per-axis trackers, which calculateVelocity reads.
                val tracker = PointerVelocityTracker()
                val strategy = AxisStrategy.Lsq2
                tracker.xTracker = AxisVelocityTracker()
                tracker.yTracker = AxisVelocityTracker()
                target = tracker
            }
            // Kind 8 starts with the empty stack used by pushByteString.
            8 -> target = ArrayDeque<ByteString>()
            // Kind 11 holds the set used by add, remove and toString.
            11 -> target = DepthSortedSet(NodeOrder.comparator)
            21 -> target = Region()
            // Kind 28 holds an async handler bound to the main looper.
            28 -> target = CommonUtils.createAsyncHandler(Looper.getMainLooper())
            else -> target = AtomicInteger(0)
        }
    }

    constructor(enabled: Boolean) {
        kind = 9
        // Kind 9 holds a mutable flag that starts at the given value.
        target = AtomicBoolean(enabled)
    }

    companion object {
        @JvmField
        var instance: Dispatcher? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): Dispatcher {
            if (instance == null) {
                val dispatcher = Dispatcher(0, false)
                dispatcher.target = Collections.EMPTY_LIST
                instance = dispatcher
            }
            return instance!!
        }
    }
}
