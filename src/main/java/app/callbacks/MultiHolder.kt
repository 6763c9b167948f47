/*
 * Stores up to five untyped values in the slots primary, secondary, tertiary, quaternary and
 * extra, and each constructor fixes what those slots hold and sets kind to match. The methods
 * never check kind. Each one casts the slots in the way its own constructor laid them out, so it
 * may only be called on a holder built by that constructor. Otherwise it throws ClassCastException
 * or NullPointerException. The pairings are: the Layout constructor with the bidi and
 * horizontal-position helpers, the kind-4 constructor with subscribeOnce and dispatch, the kind-0
 * constructor with runOnce and perform, the kind-3 constructor with value, the kind-12 constructor
 * with the intrinsics getters, and the kind-11 constructor with the recaptcha lookups.
 */
package app.callbacks

import adapters.CallbackAdapter
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.TextUtils
import androidx.lifecycle.y0_2
import awaiting.AwaitState
import awaiting.Awaiter
import awaiting.AwaiterRemoval
import checks.Checks
import collection.ObjectBuffer
import com.google.android.gms.internal.firebase_auth_api.g5_2
import com.google.android.gms.internal.firebase_auth_api.n5_2
import com.google.android.gms.internal.firebase_auth_api.o1_2
import com.google.android.gms.internal.firebase_auth_api.p3_2
import com.google.android.gms.internal.measurement.je_2
import com.google.android.gms.internal.measurement.xg
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthRegistrar
import container.ServiceLookup
import app.coroutines.ValueDecoder
import diagnostics.Failures
import execution.OrderedExecutor
import firebase.AppInstance
import fonts.FontResolver
import handles.EmptyHandle
import handles.Handle
import jobs.ScheduledJob
import keys.KeyEntry
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import layoututil.BidiRun
import layoututil.LayoutLines
import mainthread.MainExecutor
import platformtext.PlatformParagraphIntrinsics
import providers.SavedStateSupplier
import registry.InstanceFactory
import registry.QualifiedType
import scheduling.QueueScheduler
import screens.OwnerProducer
import search.ListSearch
import store.Snapshot
import textlayout.AnnotationUtils
import textlayout.ParagraphEntry
import textlayout.ParagraphSettings
import textlayout.Span
import textlayout.SpanComparator
import textlayout.TextContent
import textlayout.TextIntrinsics
import textlayout.TextStyling
import textlayout.WidthCalculation
import trackers.BroadcastTracker
import trackers.NetworkStateTracker
import trackers.NetworkTrackers
import transport.OutgoingEvent
import transport.PayloadEncoding
import transport.PayloadTransformer
import transport.ScheduleCallback
import transportruntime.DeliveryRuntime
import transportruntime.DeliveryTarget
import transportruntime.EncodedData
import transportruntime.EventRecordBuilder
import units.DensityScale
import verification.ActionContinuation
import versioning.Version
import viewmodel.ViewModelResolver
import java.security.GeneralSecurityException
import java.text.Bidi
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

/** Holds up to five values whose meaning depends on [kind]. */
class MultiHolder : Lazy<Any?>, InstanceFactory, TextIntrinsics {
    /**
     * Set once by every constructor. Only toString reads it, to format kind 2; all other methods
     * trust the caller to use the matching constructor.
     */
    @JvmField
    val kind: Int
    /**
     * Holds the lock object for kinds 4 and 11, the Layout for kind 13, the Mutex for kind 0, the
     * model class for kind 3 and the text content for kind 12.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Holds the await state counter for kind 4, the lazy second width for kind 12, the coroutine
     * context for kind 0 and the per-paragraph Bidi cache for kind 13.
     */
    @JvmField
    var tertiary: Any? = null
    /**
     * Holds the active awaiter buffer for kind 4, the placeholders for kind 12, the computed flags
     * for kind 13 and the task list for kind 0.
     */
    @JvmField
    var quaternary: Any? = null
    /**
     * Holds the spare buffer for kind 4 and the ParagraphEntry list for kind 12. It is also the
     * cache slot for kind 3 and the reusable char buffer for kind 13.
     */
    @JvmField
    var extra: Any? = null
    /**
     * Holds the recorded failure for kind 4, the completion Deferred for kind 0, the paragraph end
     * offsets for kind 13 and the task cache for kind 11.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Stores the arguments exactly as given. createKeySerialization uses it with kind 6, and
     * create, transformAndSend and toString read holders built this way.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
        this.extra = extra
    }

    /**
     * Sets kind 7 and starts primary as an empty ConcurrentHashMap. The non-empty check on entries
     * runs only after the slots are assigned.
     */
    constructor(keyEntry: KeyEntry, primitive: xg, entries: HashMap<*, *>) {
        kind = 7
        primary = ConcurrentHashMap<Any?, Any?>()
        secondary = keyEntry
        tertiary = primitive
        extra = entries
        Checks.checkArgument(!entries.isEmpty())
        quaternary = je_2.c
    }

    /**
     * For kind 11, primary is a fresh Object used only as the lock in getTaskByKey, and secondary
     * caches one Task per tenant key.
     */
    constructor(app: AppInstance, auth: FirebaseAuth) {
        kind = 11
        primary = Any()
        secondary = HashMap<String, Task<Any?>>()
        quaternary = app
        extra = auth
    }

    /**
     * For kind 9, the initial map is copied so that putAndNotify writes never reach the caller's
     * map. tertiary and quaternary map keys to the MutableStateFlows that putAndNotify updates.
     */
    constructor(initialState: Map<String, Any?>) {
        kind = 9
        primary = initialState.toMutableMap()
        secondary = LinkedHashMap<Any?, Any?>()
        tertiary = LinkedHashMap<Any?, Any?>()
        quaternary = LinkedHashMap<Any?, Any?>()
        extra = SavedStateSupplier(this, 4)
    }

    /**
     * Only kind 4 is given state: a lock, an AwaitState counter starting at 0, and two
     * ObjectBuffers that dispatch swaps. Every other kind leaves all five slots null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                primary = Any()
                tertiary = AwaitState(0)
                quaternary = ObjectBuffer()
                extra = ObjectBuffer()
            }
            else -> {
            }
        }
    }

    /**
     * For kind 15, every tracker receives the application context, while primary keeps the context
     * exactly as it was passed in.
     */
    constructor(context: Context, taskExecutor: MultiHolder) {
        kind = 15
        val chargingTracker = BroadcastTracker(context.applicationContext, taskExecutor, 0)
        val batteryTracker = BroadcastTracker(context.applicationContext, taskExecutor, 1)
        val networkTracker: NetworkStateTracker?
        if (Build.VERSION.SDK_INT < 28) {
            NetworkTrackers.TAG
            networkTracker = NetworkStateTracker(context.applicationContext, taskExecutor)
        } else {
            networkTracker = null
        }
        val storageTracker = BroadcastTracker(context.applicationContext, taskExecutor, 2)
        primary = context
        secondary = chargingTracker
        tertiary = batteryTracker
        quaternary = networkTracker
        extra = storageTracker
    }

    /**
     * For kind 13, this records the exclusive end offset of every newline-separated paragraph. For
     * "ab\ncd" the ends are [3, 5], for "ab\n" they are [3], and for empty text they are [0]. The
     * list therefore always has at least one entry.
     */
    constructor(layout: Layout) {
        kind = 13
        primary = layout
        // End offsets (exclusive) of every paragraph in the layout's text.
        val paragraphEnds = ArrayList<Int>()
        var end = 0
        do {
            // Each search starts at the previous end, which is already past the previous newline,
            // so no newline is found twice.
            end = (primary as Layout).text.indexOf('\n', end)
            if (end < 0) {
                end = (primary as Layout).text.length
            } else {
                // The newline is counted inside its own paragraph, so the next paragraph starts
                // right after it.
                end++
            }
            paragraphEnds.add(end)
        } while (end < (primary as Layout).text.length)
        secondary = paragraphEnds
        val size = paragraphEnds.size
        // getBidiForRun fills this cache lazily, and every slot starts null.
        val bidis = ArrayList<Bidi?>(size)
        for (i in 0 until size) {
            bidis.add(null)
        }
        tertiary = bidis
        // These separate flags are needed because null is also a valid computed result, meaning
        // the paragraph needs no Bidi.
        quaternary = BooleanArray((secondary as ArrayList<*>).size)
        (secondary as ArrayList<*>).size
    }

    /**
     * For kind 3, the class and the three producers are kept, and extra stays null until value is
     * first read.
     */
    constructor(modelClass: KClass<*>, storeProducer: OwnerProducer, factoryProducer: OwnerProducer, extrasProducer: OwnerProducer) {
        kind = 3
        primary = modelClass
        secondary = storeProducer
        tertiary = factoryProducer
        quaternary = extrasProducer
    }

    constructor(
        content: TextContent,
        style: TextStyling,
        placeholders: List<*>,
        density: DensityScale,
        fontResolver: FontResolver
    ) {
        // Builds one PlatformParagraphIntrinsics per resolved paragraph range and stores the list
        // in extra.
        kind = 12
        primary = content
        quaternary = placeholders
        val mode = LazyThreadSafetyMode.NONE
        // Both widths are computed by WidthCalculation on first read through getFirstFloat and
        // getSecondFloat. Mode NONE means the lazies are not synchronized.
        secondary = lazy(mode, WidthCalculation(this, 0))
        tertiary = lazy(mode, WidthCalculation(this, 1))
        val defaultParagraph = style.paragraphStyle
        AnnotationUtils.EMPTY
        val paragraphRanges = content.paragraphRanges
        val text = content.text
        val emptySpans = emptyList<Any?>()
        // Ranges are sorted with SpanComparator(1) before the sweep. A null range list is treated
        // as empty.
        val sortedRanges: List<*> = if (paragraphRanges != null) {
            paragraphRanges.sortedWith(SpanComparator(1))
        } else {
            emptySpans
        }
        // Splits the text into non-overlapping ranges, merging nested paragraph settings.
        val resolved = ArrayList<Span>()
        // openRanges is a stack of ranges that are still open, with the innermost on top. position
        // is the first offset not yet written to resolved.
        val openRanges = ArrayDeque<Span>()
        var position = 0
        for (i in 0 until sortedRanges.size) {
            val range = sortedRanges[i] as Span
            // Each range's settings are first merged onto the default paragraph style.
            val merged = range.copy(item = defaultParagraph.merge(range.item as ParagraphSettings))
            val item = merged.item
            val end = merged.end
            val start = merged.start
            // This closes open ranges up to the new range's start. If the top range is still open
            // past start, its part up to start is emitted and position becomes start, which ends
            // the loop. Otherwise the top range is emitted to its end, and every range ending at
            // that same offset is popped.
            while (position < start && !openRanges.isEmpty()) {
                val open = openRanges.last()
                val openEnd = open.end
                val openItem = open.item
                if (start < openEnd) {
                    resolved.add(Span(openItem, position, start))
                    position = start
                    continue
                }
                resolved.add(Span(openItem, position, openEnd))
                position = open.end
                while (!openRanges.isEmpty() && position == openRanges.last().end) {
                    openRanges.removeLast()
                }
            }
            // A gap that no open range covers is emitted with the default style.
            if (position < start) {
                resolved.add(Span(defaultParagraph, position, start))
                position = start
            }
            val open = openRanges.lastOrNull()
            if (open != null) {
                val openEnd = open.end
                val openItem = open.item
                val openStart = open.start
                // A range with the same bounds as the top replaces it with the merged settings. An
                // empty top range is emitted on its own and replaced. Otherwise the new range must
                // lie inside the top one, or an IllegalArgumentException is thrown.
                if (openStart == start && openEnd == end) {
                    openRanges.removeLast()
                    val combined = (openItem as ParagraphSettings).merge(item as ParagraphSettings)
                    openRanges.addLast(Span(combined, start, end))
                } else if (openStart == openEnd) {
                    resolved.add(Span(openItem, openStart, openEnd))
                    openRanges.removeLast()
                    openRanges.addLast(Span(item, start, end))
                } else {
                    if (openEnd < end) {
                        throw IllegalArgumentException()
                    }
                    val combined = (openItem as ParagraphSettings).merge(item as ParagraphSettings)
                    // The outer range stays below on the stack and resumes after the nested one
                    // closes. For length 10 with A[0,10) and B[2,5), the output is A[0,2),
                    // A+B[2,5), A[5,10).
                    openRanges.addLast(Span(combined, start, end))
                }
            } else {
                openRanges.addLast(Span(item, start, end))
            }
        }
        // Drains the ranges still open after the last input range, emitting each up to its end in
        // innermost-first order.
        while (position <= text.length && !openRanges.isEmpty()) {
            val open = openRanges.last()
            val openItem = open.item
            val end = open.end
            resolved.add(Span(openItem, position, end))
            while (!openRanges.isEmpty() && end == openRanges.last().end) {
                openRanges.removeLast()
            }
            position = end
        }
        // Any text after the last range gets the default style.
        if (position < text.length) {
            val length = text.length
            resolved.add(Span(defaultParagraph, position, length))
        }
        // Empty text with no ranges still yields one empty paragraph, so entries is never empty.
        if (resolved.isEmpty()) {
            resolved.add(Span(defaultParagraph, 0, 0))
        }
        val entries = ArrayList<ParagraphEntry>(resolved.size)
        for (i in 0 until resolved.size) {
            val range = resolved[i]
            val start = range.start
            val end = range.end
            val paragraphText = if (start != end) text.substring(start, end) else ""
            // localSpans are the content spans for this range, and null becomes an empty list.
            var localSpans: List<*>? = AnnotationUtils.localSpans(content, start, end, ValueDecoder(8))
            if (localSpans == null) {
                localSpans = emptySpans
            }
            val paragraphContent = TextContent(paragraphText, localSpans)
            var paragraphStyle = range.item as ParagraphSettings
            // A direction of 0 is treated as unset, and the paragraph takes the default
            // paragraph's direction instead.
            if (paragraphStyle.direction == 0) {
                paragraphStyle = ParagraphSettings(
                    paragraphStyle.alignment,
                    defaultParagraph.direction,
                    paragraphStyle.lineHeight,
                    paragraphStyle.indent,
                    paragraphStyle.platformStyle,
                    paragraphStyle.lineHeightStyle,
                    paragraphStyle.lineBreak,
                    paragraphStyle.hyphens,
                    paragraphStyle.motion
                )
            }
            // The paragraph keeps the original span style, with its settings merged over the
            // default paragraph settings.
            val paragraphTextStyle = TextStyling(style.spanStyle, defaultParagraph.merge(paragraphStyle))
            val paragraphSpans = paragraphContent.spans ?: emptySpans
            val allPlaceholders = quaternary as List<*>
            val localPlaceholders = ArrayList<Span>(allPlaceholders.size)
            // Any placeholder that intersects this paragraph must lie wholly inside it, or
            // Failures.fail is called. Its offsets are rebased to the paragraph start, so [6,8) in
            // paragraph [5,10) becomes [1,3).
            for (j in 0 until allPlaceholders.size) {
                val placeholder = allPlaceholders[j] as Span
                val placeholderStart = placeholder.start
                val placeholderEnd = placeholder.end
                if (AnnotationUtils.intersects(start, end, placeholderStart, placeholderEnd)) {
                    if (start > placeholderStart || placeholderEnd > end) {
                        Failures.fail("placeholder can not overlap with paragraph.")
                    }
                    localPlaceholders.add(Span(placeholder.item, placeholderStart - start, placeholderEnd - start))
                }
            }
            val intrinsics = PlatformParagraphIntrinsics(
                paragraphText, paragraphTextStyle, paragraphSpans, localPlaceholders, fontResolver, density
            )
            // Each entry keeps absolute start and end offsets next to the per-paragraph
            // intrinsics.
            entries.add(ParagraphEntry(intrinsics, start, end))
        }
        extra = entries
    }

    /**
     * For kind 5, the executor is wrapped in an OrderedExecutor. secondary is that executor's
     * dispatcher, tertiary is a scope on it, quaternary posts to the main looper, and extra is a
     * MainExecutor built over this holder.
     */
    constructor(executor: Executor) {
        kind = 5
        quaternary = Handler(Looper.getMainLooper())
        extra = MainExecutor(this, 0)
        val orderedExecutor = OrderedExecutor(executor)
        primary = orderedExecutor
        val dispatcher = orderedExecutor.asCoroutineDispatcher()
        secondary = dispatcher
        OrderedExecutor(executor).asCoroutineDispatcher()
        tertiary = CoroutineScope(dispatcher)
    }

    /**
     * For kind 0, the Mutex and Deferred in primary and secondary make runOnce call perform at
     * most once to completion. tertiary is the context that perform switches to.
     */
    constructor(engine: StoreEngine, tasks: List<*>, context: CoroutineContext) {
        kind = 0
        extra = engine
        primary = Mutex()
        secondary = CompletableDeferred<Unit>()
        tertiary = context
        quaternary = tasks.toMutableList()
    }

    override fun getFirstFloat(): Float {
        // The first call triggers the lazy WidthCalculation, and later calls return the cached
        // number.
        return ((secondary as Lazy<*>).value as Number).toFloat()
    }

    /**
     * Returns true as soon as any paragraph's intrinsics report hasAnyItem. It returns false only
     * after checking all entries.
     */
    override fun hasAnyItem(): Boolean {
        val entries = extra as ArrayList<*>
        val size = entries.size
        for (i in 0 until size) {
            if ((entries[i] as ParagraphEntry).intrinsics.hasAnyItem()) {
                return true
            }
        }
        return false
    }

    override fun getSecondFloat(): Float {
        return ((tertiary as Lazy<*>).value as Number).toFloat()
    }

    override fun create(container: ServiceLookup): Any? {
        // All five slots must be QualifiedType values, stored through the general constructor.
        // They are passed in order with the container to FirebaseAuthRegistrar's component lambda.
        return FirebaseAuthRegistrar.`_lambda$getComponents$0`(
            primary as QualifiedType,
            secondary as QualifiedType,
            tertiary as QualifiedType,
            quaternary as QualifiedType,
            extra as QualifiedType,
            container
        )
    }

    // The state keeps the awaiter count in its low 27 bits and a 4-bit version above them.
    fun subscribeOnce(awaiter: Awaiter, coordinator: (() -> Unit)?): Handle {
        // The version is captured under the lock and then given to the AwaiterRemoval that backs
        // the returned handle.
        val version = Ref.IntRef()
        version.element = -1
        var isFirst = false
        // All reads and writes of the failure, counter and buffer happen under the lock held in
        // primary. A recorded failure fails the new awaiter at once, without registering it.
        synchronized(primary!!) {
            val thrown = secondary as Throwable?
            if (thrown != null) {
                awaiter.fail(thrown)
                return EmptyHandle.INSTANCE
            }
            val state = tertiary as AwaitState
            var current: Int
            var next: Int
            // This increments the awaiter count without touching the version bits. For state
            // 0x08000001, next is 0x08000002, so the count is 2 and the version is 1, which means
            // this is not the first awaiter.
            do {
                current = state.get()
                next = current + 1
            } while (!state.compareAndSet(current, next))
            isFirst = (next and 0x7ffffff) == 1
            version.element = (next ushr 27) and 0xf
            (quaternary as ObjectBuffer).add(awaiter)
        }
        // Only the subscriber that raised the count to 1 runs the coordinator, and it runs outside
        // the lock.
        if (isFirst && coordinator != null) {
            try {
                coordinator()
            } catch (t: Throwable) {
                // Only the first failure is recorded. Every registered awaiter is failed, the
                // buffer is cleared, and the state is reset to count 0 with the version raised by
                // one modulo 16, so version 15 becomes 0. The exception is not rethrown, and a
                // handle is still returned.
                synchronized(primary!!) {
                    if (secondary as Throwable? == null) {
                        secondary = t
                        val awaiters = quaternary as ObjectBuffer
                        val content = awaiters.content
                        val size = awaiters.size
                        for (i in 0 until size) {
                            (content[i] as Awaiter).fail(t)
                        }
                        (quaternary as ObjectBuffer).clear()
                        val state = tertiary as AwaitState
                        var current: Int
                        do {
                            current = state.get()
                        } while (!state.compareAndSet(current, ((((current ushr 27) and 0xf) + 1) and 0xf) shl 27))
                    }
                }
            }
        }
        return CallbackAdapter(AwaiterRemoval(0, awaiter, this, version))
    }

    /**
     * Returns the Bidi for paragraph runIndex, computing it at most once. A null result means the
     * paragraph's text does not require bidi analysis, or its analysis found a single direction
     * run.
     */
    fun getBidiForRun(runIndex: Int): Bidi? {
        val layout = primary as Layout
        val lineBreaks = secondary as ArrayList<*>
        val runBidis = tertiary as ArrayList<Bidi?>
        val computedFlags = quaternary as BooleanArray

        // A true flag returns the cached result, even when that result is null.
        if (computedFlags[runIndex]) return runBidis[runIndex]

        // The paragraph is [runStart, runEnd), taken from the end list built in the Layout
        // constructor.
        val runStart = if (runIndex == 0) 0 else (lineBreaks[runIndex - 1] as Number).toInt()
        val runEnd = (lineBreaks[runIndex] as Number).toInt()
        val runLength = runEnd - runStart

        val runText = extra as CharArray?
        val charBuffer = if (runText == null || runText.size < runLength) CharArray(runLength) else runText
        TextUtils.getChars(layout.text, runStart, runEnd, charBuffer, 0)

        var bidi: Bidi? = null
        if (Bidi.requiresBidi(charBuffer, 0, runLength)) {
            val lineStart = getLineStartOffset(runIndex)
            // A Layout paragraph direction of -1 (right-to-left) maps to the Bidi flag 1. Every
            // other direction maps to 0, which is left-to-right.
            val flags = if (layout.getParagraphDirection(layout.getLineForOffset(lineStart)) == -1) 1 else 0
            bidi = Bidi(charBuffer, 0, null, 0, runLength, flags).let {
                // A Bidi with a single run is stored as null, because callers only need runs when
                // the direction changes.
                if (it.runCount == 1) null else it
            }
        }
        runBidis[runIndex] = bidi
        computedFlags[runIndex] = true

        // A buffer referenced by a kept Bidi must not be reused.
        var kept: CharArray? = charBuffer
        // When no Bidi is kept, the buffer just used becomes the spare. When one is kept, the
        // previous spare survives only if it was a different array; otherwise the slot is cleared.
        if (bidi != null) {
            val previous = extra as CharArray?
            kept = if (charBuffer === previous) null else previous
        }
        extra = kept
        return bidi
    }

    suspend fun perform() {
        // Runs UpdateBlock on the context in tertiary. It passes the engine, this holder and a
        // null snapshot.
        val engine = extra as StoreEngine
        val snapshot: Snapshot? = null
        withContext(tertiary as CoroutineContext, UpdateBlock(engine, snapshot, this, null))
    }

    override val value: Any?
        get() {
            // The ViewModel is created on first read and cached in extra. The read is not
            // synchronized, so two threads reading concurrently may each resolve one.
            val cached = extra as y0_2?
            if (cached == null) {
                val store = (secondary as OwnerProducer).owner.m()
                val factory = (tertiary as OwnerProducer).owner.i()
                val extras = (quaternary as OwnerProducer).owner.j()
                val resolver = ViewModelResolver(store, factory, extras)
                val modelClass = primary as KClass<*>
                // Local and anonymous classes have no qualifiedName, so they are rejected. The key
                // is the default-key prefix followed by that name.
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                val created = resolver.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName)
                extra = created
                return created
            }
            return cached
        }

    /**
     * Becomes true once value has been read and cached.
     */
    override fun isInitialized(): Boolean = extra != null

    fun dispatch(process: (Any?) -> Unit) {
        // Under the lock, the buffers are swapped, so an awaiter added by a process callback on
        // this same thread goes to the fresh buffer and not the one being iterated.
        synchronized(primary!!) {
            val observers = quaternary as ObjectBuffer
            quaternary = extra as ObjectBuffer
            extra = observers
            val state = tertiary as AwaitState
            var current: Int
            do {
                current = state.get()
            } while (!state.compareAndSet(current, ((((current ushr 27) and 0xf) + 1) and 0xf) shl 27))
            val size = observers.size
            for (i in 0 until size) {
                process(observers.get(i))
            }
            // Clearing the processed buffer leaves it empty for the next swap.
            observers.clear()
        }
    }

    fun getCharHorizontal(offset: Int, usePrimary: Boolean): Float {
        val layout = primary as Layout
        // The offset is clamped to its line's end, so offsets past the visible line map to that
        // end.
        val min = Math.min(offset, layout.getLineEnd(layout.getLineForOffset(offset)))
        return if (usePrimary) layout.getPrimaryHorizontal(min) else layout.getSecondaryHorizontal(min)
    }

    /**
     * Returns the x position of a caret at offset. Plain offsets and downstream lookups use
     * getCharHorizontal. Upstream offsets on a line boundary are resolved from the line's bidi
     * runs in visual order.
     */
    fun getOffsetHorizontal(offset: Int, usePrimary: Boolean, upstream: Boolean): Float {
        var target = offset
        val layout = primary as Layout
        if (!upstream) return getCharHorizontal(target, usePrimary)
        val line = LayoutLines.lineForOffset(layout, target, upstream)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        if (target != lineStart && target != lineEnd) return getCharHorizontal(target, usePrimary)
        // The text start and text end need no run logic.
        if (target != 0 && target != layout.text.length) {
            val index = getLineIndexForOffset(target, upstream)
            var isRtl = layout.getParagraphDirection(layout.getLineForOffset(getLineStartOffset(index))) == -1
            // Trailing whitespace is excluded from the line Bidi. start and end are made relative
            // to the paragraph, because the paragraph Bidi is indexed from the paragraph start.
            val lastNonSpaceOffset = skipWhitespaceBackward(lineEnd, lineStart)
            val lineStartOffset = getLineStartOffset(index)
            val start = lineStart - lineStartOffset
            val end = lastNonSpaceOffset - lineStartOffset
            val paragraphBidi = getBidiForRun(index)
            val bidi = paragraphBidi?.createLineBidi(start, end)
            // Runs are converted to absolute offsets and then reordered into visual order, left to
            // right.
            if (bidi != null && bidi.runCount != 1) {
                val runCount = bidi.runCount
                val levelsRun = Array(runCount) { i ->
                    BidiRun(bidi.getRunStart(i) + lineStart, bidi.getRunLimit(i) + lineStart, bidi.getRunLevel(i) % 2 == 1)
                }
                val levelCount = bidi.runCount
                val levels = ByteArray(levelCount) { i -> bidi.getRunLevel(i).toByte() }
                Bidi.reorderVisually(levels, 0, levelsRun, 0, runCount)
                // At the line start, the run that begins there is found. isRtl is flipped for
                // primary lookups, or when it matches the run's direction. Visual edge runs return
                // the line's left or right edge, and other runs return the neighbouring run's
                // start.
                if (target == lineStart) {
                    var idx = 0
                    while (true) {
                        if (idx >= runCount) {
                            idx = -1
                            break
                        }
                        if (levelsRun[idx].start == target) break
                        idx++
                    }
                    val run = levelsRun[idx]
                    if (usePrimary || isRtl == run.isRtl) {
                        isRtl = !isRtl
                    }
                    if (idx == 0 && isRtl) return layout.getLineLeft(line)
                    if (idx == runCount - 1 && !isRtl) return layout.getLineRight(line)
                    if (isRtl) return layout.getPrimaryHorizontal(levelsRun[idx - 1].start)
                    return layout.getPrimaryHorizontal(levelsRun[idx + 1].start)
                }
                // An offset inside trailing whitespace is moved back to the last visible character
                // so that it matches a run end.
                if (target > lastNonSpaceOffset) {
                    target = skipWhitespaceBackward(target, lineStart)
                }
                var idx = 0
                while (true) {
                    if (idx >= runCount) {
                        idx = -1
                        break
                    }
                    if (levelsRun[idx].end == target) break
                    idx++
                }
                val run = levelsRun[idx]
                // At the line end, only secondary lookups flip isRtl, and only when the run's
                // direction differs from it.
                if (!usePrimary && isRtl != run.isRtl) {
                    isRtl = !isRtl
                }
                if (idx == 0 && isRtl) return layout.getLineLeft(line)
                if (idx == runCount - 1 && !isRtl) return layout.getLineRight(line)
                if (isRtl) return layout.getPrimaryHorizontal(levelsRun[idx - 1].end)
                return layout.getPrimaryHorizontal(levelsRun[idx + 1].end)
            }
            // A line with a single run uses the direction of the character at the line start to
            // choose the left or right edge.
            val isCharRtl = layout.isRtlCharAt(lineStart)
            if (usePrimary || isRtl == isCharRtl) {
                isRtl = !isRtl
            }
            return if (if (target == lineStart) isRtl else !isRtl) layout.getLineLeft(line) else layout.getLineRight(line)
        }
        return getCharHorizontal(target, usePrimary)
    }

    /**
     * Binary-searches the paragraph ends. An exact hit at index i returns i + 1, because an end
     * offset is the next paragraph's start. A miss returns the insertion point. With ends [3, 5],
     * offset 4 gives 1, offset 3 gives 1, and offset 3 with startOfLine true gives 0.
     */
    fun getLineIndexForOffset(offset: Int, startOfLine: Boolean): Int {
        val currentBreaks = secondary as ArrayList<Int>
        val index = ListSearch.binarySearch(currentBreaks, offset).let { if (it < 0) -(it + 1) else it + 1 }

        return if (startOfLine && index > 0 && offset == currentBreaks[index - 1]) index - 1 else index
    }

    /**
     * The first paragraph starts at 0, and every other paragraph starts at the previous
     * paragraph's end.
     */
    fun getLineStartOffset(line: Int): Int {
        return if (line == 0) 0 else ((secondary as ArrayList<*>)[line - 1] as Number).toInt()
    }

    /**
     * Moves back over space, newline and the listed Unicode spaces, but not U+2007, and never goes
     * below lineStart.
     */
    fun skipWhitespaceBackward(offset: Int, lineStart: Int): Int {
        var current = offset
        while (current > lineStart) {
            val c = (primary as Layout).text[current - 1]
            if (c != ' ' && c != '\n' && c != '\u1680' && !(c in '\u2000'..'\u200a' && c != '\u2007') && c != '\u205f' && c != '\u3000') break
            current--
        }
        return current
    }

    /**
     * The first check skips the lock once perform has succeeded. The second check under the Mutex
     * makes racing callers wait and then return without a second run.
     */
    suspend fun runOnce() {
        val done = secondary as CompletableDeferred<Unit>
        if (done.isCompleted) return
        val mutex = primary as Mutex
        mutex.lock()
        try {
            if (done.isCompleted) return
            perform()
            done.complete(Unit)
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Builds one event record from the runtime's two clocks, the transport name and the
     * transformed, encoded payload. It then queues a ScheduledJob on the runtime scheduler's
     * executor, with the target raised to the event's priority. A null transformer throws before
     * anything is built.
     */
    fun transformAndSend(event: OutgoingEvent, listener: ScheduleCallback) {
        val runtime = extra as DeliveryRuntime
        val target = primary as DeliveryTarget
        val transportName = secondary as String
        val transformer = quaternary as PayloadTransformer? ?: throw NullPointerException("Null transformer")
        val encoding = tertiary as PayloadEncoding
        val scheduler = runtime.scheduler
        val prioritizedTarget = target.withPriority(event.priority)
        val builder = EventRecordBuilder()
        builder.metadata = HashMap()
        builder.eventMillis = runtime.eventClock.now()
        builder.uptimeMillis = runtime.uptimeClock.now()
        builder.transportName = transportName
        builder.payload = EncodedData(encoding, transformer.apply(event.payload) as ByteArray)
        builder.code = null
        val eventRecord = builder.build()
        val queueScheduler = scheduler as QueueScheduler
        queueScheduler.executor.execute(ScheduledJob(queueScheduler, prioritizedTarget, listener, eventRecord, 1))
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 2 gets a formatted string, which requires the five slots to hold a
            // Version, three Maps and a Set.
            2 -> "RemoteEvent{snapshotVersion=" + (primary as Version) + ", targetChanges=" + (secondary as Map<*, *>) +
                ", targetMismatches=" + (tertiary as Map<*, *>) + ", documentUpdates=" + (quaternary as Map<*, *>) +
                ", resolvedLimboDocuments=" + (extra as Set<*>) + "}"
            else -> super.toString()
        }
    }

    /**
     * Stores the value, then pushes it into whichever state flows are registered for key in
     * tertiary and quaternary. Keys without a flow are only stored.
     */
    fun putAndNotify(value: Any?, key: String) {
        (primary as LinkedHashMap<String, Any?>)[key] = value
        val flow = (tertiary as LinkedHashMap<*, *>)[key] as MutableStateFlow<Any?>?
        if (flow != null) {
            flow.value = value
        }
        val otherFlow = (quaternary as LinkedHashMap<*, *>)[key] as MutableStateFlow<Any?>?
        if (otherFlow != null) {
            otherFlow.value = value
        }
    }

    fun getTaskByKey(key: String): Task<Any?>? {
        // The cache is read under the lock held in primary.
        synchronized(primary!!) {
            return (secondary as HashMap<*, *>)[key] as Task<Any?>?
        }
    }

    /**
     * A null or empty tenant maps to the key "*". When forceRefresh is false, a cached task is
     * reused. Otherwise a new config request is made, and CallbackAdapter receives this holder and
     * the key. forceRefresh must not be null. Whichever task is used is then continued with
     * ActionContinuation for action.
     */
    fun getRecaptchaToken(tenant: String?, forceRefresh: Boolean?, action: RecaptchaAction?): Task<*> {
        val key = if (tenant == null || tenant.isEmpty()) "*" else tenant
        var task = getTaskByKey(key)
        if (forceRefresh!! || task == null) {
            // Because key is never empty, fallbackKey always ends up equal to key.
            var fallbackKey = "*"
            if (!key.isEmpty()) {
                fallbackKey = key
            }
            if (!forceRefresh) {
                task = getTaskByKey(fallbackKey)
            }
            if (forceRefresh || task == null) {
                val auth = extra as FirebaseAuth
                val client = auth.e
                val tenantId = auth.i
                task = client.requestConfig(o1_2(tenantId)).continueWithTask(CallbackAdapter(this, fallbackKey))
            }
        }
        return task.continueWithTask(ActionContinuation(this, action))
    }

    companion object {
        /**
         * Checks the arguments before building a kind-6 holder with the slots in parameter order.
         * n5_2.e, which the messages call RAW, requires a null idRequirement, and every other
         * prefix type requires a non-null one.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun createKeySerialization(
            typeUrl: String,
            value: p3_2,
            keyMaterialType: g5_2,
            outputPrefixType: n5_2,
            idRequirement: Int?
        ): MultiHolder {
            val raw = n5_2.e
            if (idRequirement != null && outputPrefixType == raw) {
                throw GeneralSecurityException("Cannot set idRequirement for OutputPrefixType RAW")
            }
            if (idRequirement == null && outputPrefixType != raw) {
                throw GeneralSecurityException("Cannot have null idRequirement unless OutputPrefixType is RAW")
            }
            // Every typeUrl character must be printable ASCII from '!' to '~', so spaces are
            // rejected too. The error reports the first bad index.
            for (i in 0 until typeUrl.length) {
                val ch = typeUrl[i]
                if (ch < '!' || ch > '~') {
                    throw GeneralSecurityException("typeURL $typeUrl contains non-ascii character at position $i")
                }
            }
            return MultiHolder(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement, 6)
        }
    }
}
