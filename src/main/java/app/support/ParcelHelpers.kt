/*
 * Combines an abstract contract, in which subclasses build an Intent from an input and turn a
 * returned Intent and result code back into a value, with a companion of standalone static
 * helpers. Most of the helpers write optional fields into a Parcel. Each field gets an int header;
 * variable-size fields get a length slot that writeLargeHeader reserves and finishHeader later
 * fills, so those two calls must always be paired around the field body. The other helpers parse a
 * font metadata table from a mapped buffer, copy streams and move files, and run pointer-driven
 * text selection gestures. The rest drive a list composition, test node bounds, and detect tracing
 * through reflection, caching the looked-up Trace members in companion fields.
 */
package app.support

import app.activity.ImmediateResult
import app.animation.DecaySpec
import app.collections.BuiltSet
import app.common.ValueWrapper
import app.compose.Applier
import app.compose.Composer
import app.compose.ComposerConstants
import app.compose.RuntimeErrors
import app.coroutine.CoroutineHelpers
import app.coroutine.DispatcherSet
import app.coroutine.ScopeFactory
import app.emoji.MetadataTable
import app.errors.UnreachableError
import app.firestore.Filter
import app.firestore.OrderBy
import app.firestore.PipelineTarget
import app.firestore.QueryTarget
import app.firestore.TargetKind
import app.focus.FocusHandle
import app.fontscale.ScaleConverters
import app.geometry.OffsetMath
import app.gestures.CanonicalIdTransform
import app.gestures.DefaultFling
import app.gestures.DragGestures
import app.gestures.FlingBehaviorSpec
import app.lambdas.DefaultMigrations
import app.lambdas.SelectionDragHandler
import app.lambdas.ShiftDragHandler
import app.layout.BoundsNode
import app.layout.NodeCoordinator
import app.layout.NodeLookup
import app.lazylist.ListRestart
import app.lazylist.ListState
import app.listeners.Listener
import app.listeners.WeakListener
import app.listlayout.ListLayout
import app.model.ResourcePath
import app.overscroll.OverscrollEffect
import app.overscroll.OverscrollLocals
import app.platform.UiLocals
import app.pointer.PointerEvent
import app.pointer.PointerEvents
import app.pointer.PointerPass
import app.pointer.PointerScope
import app.prefs.EnumChecks
import app.prefs.PreferenceStoreDelegate
import app.prefstore.PreferenceKey
import app.prefstore.PreferenceMap
import app.richtext.LinkTag
import app.richtext.RangeMath
import app.richtext.SelectionRange
import app.richtext.StyledText
import app.saveable.Saveables
import app.selection.LongPressDefaults
import app.selection.PressResult
import app.selection.PressTracker
import app.selection.SelectionAdjustments
import app.selection.SelectionManager
import app.sequences.SequenceIterator
import app.serial.OptionalSerializer
import app.serial.ValueSerializer
import app.shared.ClickState
import app.shared.ClientConfig
import app.shared.SelectionAdjustment
import app.slots.SlotEntry
import app.slots.SlotWriter
import app.spacing.ArrangementSpec
import app.spacing.PaddingSpec
import app.stateinit.StateInit
import app.text.DragForwarder
import app.text.DragObserver
import app.textfield.MouseSelectionObserver
import app.tracing.TraceApi29
import app.ui.Alignments
import app.ui.HorizontalAlignment
import app.ui.ModifierChain
import app.unit.LinearScaleConverter
import app.unit.ScaledDensity
import app.util.PipelineUtils
import app.util.StringBuilding
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.Trace
import android.os.UserManager
import android.util.Log
import com.google.android.gms.common.api.c_2
import com.google.android.gms.common.api.g_2
import com.google.android.gms.common.api.h_2
import com.google.android.gms.common.api.internal.q_2
import com.google.android.gms.internal.measurement.og
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.file.AtomicMoveNotSupportedException
import java.nio.file.FileAlreadyExistsException
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.pow

/**
 * Subclasses must supply createIntent and parseResult. The other members have defaults that either
 * return nothing, delegate, or branch on whether the instance is a PipelineTarget or a
 * QueryTarget.
 */
abstract class ParcelHelpers {
    abstract fun createIntent(context: Context, input: Any?): Intent
    abstract fun parseResult(
        intent: Intent?,
        resultCode: Int
    ): Any?

    open fun getOptionalResult(
        context: Context?,
        input: Any?
    ): ImmediateResult? {
        // By default no result is available up front, so callers fall back to createIntent and
        // parseResult.
        return null
    }

    open fun createClient(
        context: Context?,
        looper: Looper?,
        c0: ClientConfig?,
        o1: Any?,
        g: g_2?,
        h: h_2?
    ): c_2 {
        // Narrows both listener arguments to q_2 before delegating. A non-null argument of another
        // type makes the cast throw ClassCastException before buildClient runs.
        return buildClient(context, looper, c0, o1, g as q_2?, h as q_2?)
    }

    open fun buildClient(
        context: Context?,
        looper: Looper?,
        c0: ClientConfig?,
        o1: Any?,
        q: q_2?,
        q1: q_2?
    ): c_2 {
        // Subclasses that reach createClient must override this, because the default always
        // throws.
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    open fun getDocumentRoot(): ResourcePath? {
        // Pipeline targets yield a root only when the pipeline is of the documents kind and names
        // exactly one path. Zero paths or several paths fall through to null.
        if (this is PipelineTarget) {
            val pipeline = this.pipeline
            if (PipelineUtils.kind(pipeline) == TargetKind.DOCUMENTS) {
                val paths: Array<String>? = PipelineUtils.documentPaths(pipeline)
                if (paths != null && paths.size == 1) {
                    return ResourcePath.fromString(paths[0])
                }
            }
        } else {
            // Only the two known target shapes are handled; any other subclass throws
            // UnreachableError.
            if (this !is QueryTarget) {
                throw UnreachableError(5)
            }
            val target = this.target
            if (target.isDocumentQuery()) {
                // For a query target, a document query returns its path directly, and every other
                // query returns null.
                return target.path
            }
        }
        return null
    }

    open fun canonicalId2(): String {
        // Pipeline targets are identified by their stages, each transformed by
        // CanonicalIdTransform and joined with "|". The memoized id below is not used for them.
        if (this is PipelineTarget) {
            return this.pipeline.getStages().joinToString("|", transform = CanonicalIdTransform(2))
        }
        if (this !is QueryTarget) {
            throw UnreachableError(5)
        }
        val target = this.target
        val collectionGroup: String? = target.collectionGroup
        val limit: Long = target.limit
        val endAt = target.endAt
        val startAt = target.startAt
        // The id is computed once and stored on the target, so later calls return the cached
        // string without rebuilding it.
        var canonicalId: String? = target.memoizedCanonicalId
        if (canonicalId == null) {
            val builder = StringBuilder()
            // The sections are appended in a fixed order: path, optional collection group,
            // filters, order-bys, optional limit, then the lower and upper bounds. With no
            // filters, no order-bys and a limit of 10, the result is the path's canonical string
            // followed by "|f:|ob:|l:10".
            builder.append(target.path.canonicalString())
            if (collectionGroup != null) {
                builder.append("|cg:")
                builder.append(collectionGroup)
            }
            // The "|f:" and "|ob:" markers are written even when their lists are empty, so every
            // query id contains both.
            builder.append("|f:")
            for (filter: Filter in target.filters) {
                builder.append(filter.canonicalId())
            }
            builder.append("|ob:")
            for (orderBy: OrderBy in target.orderBys) {
                builder.append(orderBy.field.canonicalString())
                // Each ordering contributes its field's canonical string immediately followed by
                // "asc" or "desc", with no separator between entries.
                builder.append(if (EnumChecks.matches(orderBy.direction, 1)) "asc" else "desc")
            }
            // A limit of -1 means no limit, and in that case the "|l:" section is left out
            // entirely.
            if (limit != -1L) {
                builder.append("|l:")
                builder.append(limit)
            }
            val after = "a:"
            if (startAt != null) {
                builder.append("|lb:")
                builder.append(if (startAt.before) "b:" else "a:")
                builder.append(startAt.canonicalString())
            }
            if (endAt != null) {
                builder.append("|ub:")
                builder.append(if (!endAt.before) "b:" else after)
                builder.append(endAt.canonicalString())
            }
            canonicalId = builder.toString()
            target.memoizedCanonicalId = canonicalId
        }
        return canonicalId
    }

    companion object {
        /**
         * Cached value of Trace.TRACE_TAG_APP, read by reflection in isTraceEnabled on platforms
         * older than API 29.
         */
        @JvmField
        var traceTagApp: Long = 0

        /**
         * Cached reflective handle for Trace.isTagEnabled. While it is null, isTraceEnabled
         * performs the lookup again.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var beginSectionMethod: Method? = null

        @JvmField
        var endSectionMethod: Method? = null

        @JvmStatic
        fun flushUntilIndex(writer: SlotWriter, applier: Applier, index: Int) {
            while (true) {
                val v1: Int
                v1 = writer.parent
                // Stops once the index lies strictly between the current parent and the end of
                // that parent's group, or when both the parent and the index are 0 at the root.
                // Otherwise the parent group is closed and the loop checks again.
                if (index > v1 && index < writer.currentGroupEnd || v1 == 0 && index == 0) {
                    return
                }
                // Skips the rest of the parent group before ending it. When that group is a node,
                // the applier moves up one level as well, so the applier's position stays in step
                // with the writer's.
                writer.skipToGroupEnd()
                if (writer.isNode(writer.parent)) {
                    applier.up()
                }
                writer.endGroup()
            }
        }

        @JvmStatic
        @JvmOverloads
        fun createNamedSource(
            name: String,
            corruptionHandler: ValueWrapper?,
            produceMigrations: (Any?) -> Any? = DefaultMigrations(26)
        ): PreferenceStoreDelegate {
            val scope = ScopeFactory.scopeOf(CoroutineHelpers.plus(DispatcherSet.instance, ScopeFactory.newJob()))
            return PreferenceStoreDelegate(name, corruptionHandler, produceMigrations, scope)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readMetadataTable(buffer: MappedByteBuffer): MetadataTable {
            val buffer1: ByteBuffer = buffer.duplicate()
            buffer1.order(ByteOrder.BIG_ENDIAN)
            (buffer1 as Buffer).position(buffer1.position() + 4) // Skip major and minor versions.
            // The tag count is an unsigned 16-bit value; masking turns a raw short such as -1 into
            // 65535 rather than a negative count.
            val numTags: Int = 0xFFFF and buffer1.short.toInt()
            if (numTags > 100) { // Look out for bogus values
                throw IOException("Cannot read metadata.")
            }
            (buffer1 as Buffer).position(buffer1.position() + 6) // Skip flags
            var metaDataOffset: Long = -1
            // Each table record holds four ints: tag, checksum, offset and length. Only the tag
            // and offset are kept.
            for (i in 0 until numTags) {
                val tag: Int = buffer1.int
                (buffer1 as Buffer).position(buffer1.position() + 4) // Skip checksum
                // The offset is widened as an unsigned 32-bit value, so large offsets do not turn
                // negative.
                metaDataOffset = 0xFFFFFFFFL and buffer1.int.toLong()
                (buffer1 as Buffer).position(buffer1.position() + 4) // Skip data length
                if (1835365473 == tag) { // "meta" table
                    break
                }
                // Resets the offset for records that do not match, so if no record matches the
                // loop ends with -1 and the method throws.
                metaDataOffset = -1
            }
            if (metaDataOffset != -1L) {
                // The table offset is absolute, but the buffer only moves relative to its current
                // position, so the difference is computed first and then applied.
                val skip: Int = (metaDataOffset - buffer1.position()).toInt()
                (buffer1 as Buffer).position(buffer1.position() + skip)
                (buffer1 as Buffer).position(buffer1.position() + 12) // Skip version
                val numDataMaps: Long = 0xFFFFFFFFL and buffer1.int.toLong()
                // Each data map record is three ints: tag, offset and length. Offsets are relative
                // to the start of the meta table, which is why metaDataOffset is added below.
                for (i in 0 until numDataMaps) {
                    val dataTag: Int = buffer1.int
                    val dataOffset: Long = 0xFFFFFFFFL and buffer1.int.toLong()
                    buffer1.int // Skip data length
                    if (1164798569 == dataTag || 1701669481 == dataTag) { // "Emji" or "emji"
                        (buffer1 as Buffer).position((dataOffset + metaDataOffset).toInt())
                        val table = MetadataTable(1)
                        // The embedded table is little-endian, unlike the surrounding font header,
                        // so the byte order is switched before reading it.
                        buffer1.order(ByteOrder.LITTLE_ENDIAN)
                        // Root table offset, then the table's vtable.
                        val len: Int = buffer1.getInt(buffer1.position())
                        // The int at the current position is a forward offset to the root table.
                        // For example, a position of 200 holding 12 gives a table at 212.
                        val tablePosition: Int = buffer1.position() + len
                        table.buffer = buffer1
                        table.tablePosition = tablePosition
                        // The int stored at the table position is subtracted to find the vtable.
                        // Continuing the example, a value of 8 at 212 puts the vtable at 204, and
                        // the short read there becomes vtableSize.
                        val vtableStart: Int = tablePosition - buffer1.getInt(tablePosition)
                        table.vtableStart = vtableStart
                        table.vtableSize = (table.buffer as ByteBuffer).getShort(vtableStart).toInt()
                        return table
                    }
                }
            }
            // Reached when no meta table exists or none of its data maps carries one of the two
            // accepted tags.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(stream: InputStream): ByteArray {
            // Pre-create the ByteArrayOutputStream to allocate a single ByteArray of the desired size.
            val baos: ByteArrayOutputStream =
                ByteArrayOutputStream(Math.max(DEFAULT_BUFFER_SIZE, stream.available()))
            // Copies until end of stream, so the result holds every remaining byte, however far it
            // exceeds the initial capacity.
            copyStream(stream, baos)
            return baos.toByteArray()
        }

        @JvmStatic
        fun removeMatchingRefs(
            set: MutableSet<Listener>?,
            listener: Listener
        ) {
            // Removes entries equal to the listener, and also weak wrappers whose reference chain
            // leads to the listener or ends in a cleared reference. A null set is ignored.
            if (set != null) {
                for (element in set.toList()) {
                    if (element == listener) {
                        set.remove(element)
                        continue
                    }
                    if (element is WeakListener) {
                        // Follow weak wrappers down to the listener they hold.
                        var target: Listener? = element
                        // Wrappers can be nested, so each reference is followed until it reaches a
                        // non-wrapper or null.
                        while (target is WeakListener) {
                            target = target.reference.get() as Listener?
                        }
                        // A chain that ends in a different live listener is kept; only a cleared
                        // chain or one pointing to this listener is removed.
                        if (target != null && target != listener) {
                            continue
                        }
                        set.remove(element)
                    }
                }
            }
        }

        @JvmStatic
        fun <T> singletonSet(o1: T): Set<T> {
            // Returns an immutable one-element set from Collections.singleton.
            return Collections.singleton(o1)
        }

        @JvmStatic
        fun asCharSequence(o1: Any?): CharSequence {
            // Null input throws NullPointerException. Character sequences are returned as they
            // are, and any other value is converted through toString.
            Objects.requireNonNull(o1)
            if (o1 is CharSequence) {
                return o1
            }
            return o1.toString()
        }

        @JvmStatic
        fun formatFloat(f: Float): String {
            if (f.isNaN()) {
                return "NaN"
            }
            if (f.isInfinite()) {
                return if (f < 0.0f) {
                    "-Infinity"
                } else {
                    "Infinity"
                }
            }
            // The decimal count is fixed at 1, so the factor is 10 and the result is always
            // produced through Float.toString.
            val decimals: Int = 1.coerceAtLeast(0)
            val factor = 10.0.pow(decimals.toDouble()).toFloat()
            val raw = f * factor
            // Rounds half up on the scaled value. For example, 2.36 scales to 23.6, the fraction
            // 0.6 rounds the integer part 23 up to 24, and dividing gives 2.4.
            val rounded = if (raw - raw.toInt() >= 0.5f) raw.toInt() + 1 else raw.toInt()
            val result = rounded / factor
            return if (decimals > 0) result.toString() else result.toInt().toString()
        }

        @JvmStatic
        suspend fun selectOnLongPress(scope: PointerScope, observer: DragObserver, event: PointerEvent) {
            try {
                val down = event.changes.first()
                // A null result means the long press never completed, for example because the
                // pointer lifted first, and in that case nothing is started on the observer.
                val change = DragGestures.awaitLongPress(scope, down.id) ?: return
                val position = change.position
                val slop: Float = DragGestures.pointerSlop(scope.viewConfiguration(), down.type)
                // Only start when the pointer stayed within the touch slop.
                if (!(OffsetMath.distance(OffsetMath.minus(down.position, position)) < slop)) {
                    return
                }
                observer.onStart(position, LongPressDefaults.adjustment)
                // Returns true when the drag ended with the pointer lifting normally. Any other
                // ending goes to onCancel.
                val completed: Boolean = DragGestures.drag(scope, change.id, DragForwarder(observer, 1))
                if (completed) {
                    // Consumes the up changes of the finishing event so that other handlers do not
                    // treat the lift as a click of their own.
                    val changes = scope.handler.currentEvent.changes
                    val size = changes.size
                    for (i in 0 until size) {
                        val pointer = changes[i]
                        if (PointerEvents.isChangedToUp(pointer)) {
                            pointer.consume()
                        }
                    }
                    observer.onStop()
                    return
                }
                observer.onCancel()
            } catch (e: CancellationException) {
                observer.onCancel()
                throw e
            }
        }

        @JvmStatic
        fun truncate(s1: String): String {
            // Strings of up to 127 characters pass through unchanged; longer ones keep only their
            // first 127 characters.
            if (s1.length <= 127) {
                return s1
            }
            return s1.substring(0, 127)
        }

        @JvmStatic
        fun writeBooleanObject(
            parcel: Parcel,
            i: Int,
            b: Boolean?
        ) {
            // A null value writes nothing at all, so the field id is absent from the parcel. The
            // same rule holds for every write helper below.
            if (b == null) {
                return
            }
            // Fixed-size values use the small header, which packs the byte size into the header
            // int itself, so no backpatching is needed.
            writeSmallHeader(parcel, i, 4)
            parcel.writeInt(if (b) 1 else 0)
        }

        @JvmStatic
        fun writeBundle(
            parcel: Parcel,
            i: Int,
            bundle: Bundle?
        ) {
            if (bundle == null) {
                return
            }
            // The returned position marks the start of the field body; finishHeader uses it to
            // fill in the length once the body is written.
            val i2: Int = writeLargeHeader(parcel, i)
            parcel.writeBundle(bundle)
            finishHeader(parcel, i2)
        }

        @JvmStatic
        fun writeByteArray(
            parcel: Parcel,
            i: Int,
            bs: ByteArray?
        ) {
            if (bs == null) {
                return
            }
            val i2: Int = writeLargeHeader(parcel, i)
            parcel.writeByteArray(bs)
            finishHeader(parcel, i2)
        }

        @JvmStatic
        fun writeByteArrayArray(
            parcel: Parcel,
            i: Int,
            bs: Array<ByteArray?>?
        ) {
            if (bs == null) {
                return
            }
            val i2: Int = writeLargeHeader(parcel, i)
            val n: Int = bs.size
            // Writes the element count first, then each inner array in turn, with the parcel's own
            // encoding handling null inner arrays.
            parcel.writeInt(n)
            for (j in 0 until n) {
                parcel.writeByteArray(bs[j])
            }
            finishHeader(parcel, i2)
        }

        @JvmStatic
        fun writeBinder(
            parcel: Parcel,
            i: Int,
            binder: IBinder?
        ) {
            if (binder == null) {
                return
            }
            val i2: Int = writeLargeHeader(parcel, i)
            parcel.writeStrongBinder(binder)
            finishHeader(parcel, i2)
        }

        @JvmStatic
        fun writeIntArray(
            parcel: Parcel,
            i: Int,
            iss: IntArray?
        ) {
            if (iss == null) {
                return
            }
            val i2: Int = writeLargeHeader(parcel, i)
            parcel.writeIntArray(iss)
            finishHeader(parcel, i2)
        }

        @JvmStatic
        fun writeIntegerObject(
            parcel: Parcel,
            i: Int,
            integer: Int?
        ) {
            if (integer == null) {
                return
            }
            writeSmallHeader(parcel, i, 4)
            parcel.writeInt(integer)
        }

        @JvmStatic
        fun writeLongObject(
            parcel: Parcel,
            i: Int,
            value: Long?
        ) {
            if (value == null) {
                return
            }
            writeSmallHeader(parcel, i, 8)
            parcel.writeLong(value)
        }

        @JvmStatic
        fun writeParcelable(
            parcel: Parcel,
            i: Int,
            parcelable: Parcelable?,
            i1: Int
        ) {
            if (parcelable == null) {
                return
            }
            val i3: Int = writeLargeHeader(parcel, i)
            // The extra flags argument is passed straight to the element's writeToParcel.
            parcelable.writeToParcel(parcel, i1)
            finishHeader(parcel, i3)
        }

        @JvmStatic
        fun writeString(
            parcel: Parcel,
            i: Int,
            s1: String?
        ) {
            if (s1 == null) {
                return
            }
            val i2: Int = writeLargeHeader(parcel, i)
            parcel.writeString(s1)
            finishHeader(parcel, i2)
        }

        @JvmStatic
        fun writeStringList(
            parcel: Parcel,
            i: Int,
            list: MutableList<String?>?
        ) {
            if (list == null) {
                return
            }
            val i2: Int = writeLargeHeader(parcel, i)
            parcel.writeStringList(list)
            finishHeader(parcel, i2)
        }

        @JvmStatic
        fun writeParcelableArray(
            parcel: Parcel,
            i: Int,
            parcelables: Array<Parcelable?>?,
            i1: Int
        ) {
            if (parcelables == null) {
                return
            }
            val i3: Int = writeLargeHeader(parcel, i)
            val n: Int = parcelables.size
            // Layout: count, then per element either a 0 for null or an int length followed by
            // that element's bytes.
            parcel.writeInt(n)
            for (j in 0 until n) {
                val parcelable: Parcelable? = parcelables[j]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    // The placeholder is written before the element and overwritten afterwards
                    // with the measured byte count. The data position is then restored to the end
                    // so later writes continue after the element.
                    val pos: Int = parcel.dataPosition()
                    parcel.writeInt(1) // Placeholder for length
                    val start: Int = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, i1)
                    val end: Int = parcel.dataPosition()
                    parcel.setDataPosition(pos)
                    parcel.writeInt(end - start) // Write actual length
                    parcel.setDataPosition(end)
                }
            }
            finishHeader(parcel, i3)
        }

        @JvmStatic
        fun writeParcelableList(
            parcel: Parcel,
            i: Int,
            list: MutableList<Parcelable?>?
        ) {
            if (list == null) {
                return
            }
            val i2: Int = writeLargeHeader(parcel, i)
            val size: Int = list.size
            parcel.writeInt(size)
            for (j in 0 until size) {
                val parcelable: Parcelable? = list.get(j)
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    val pos: Int = parcel.dataPosition()
                    parcel.writeInt(1) // Placeholder for length
                    val start: Int = parcel.dataPosition()
                    // Unlike the array variant, list elements are always written with flags 0.
                    parcelable.writeToParcel(parcel, 0)
                    val end: Int = parcel.dataPosition()
                    parcel.setDataPosition(pos)
                    parcel.writeInt(end - start) // Write actual length
                    parcel.setDataPosition(end)
                }
            }
            finishHeader(parcel, i2)
        }

        @JvmStatic
        fun lookupSizeIndex(i: Int): Int {
            val sizes: IntArray = intArrayOf(1, 2, 3)
            for (i2 in 0 until 3) {
                val size: Int = sizes[i2]
                val sizeMinusOne: Int = size - 1
                if (size == 0) {
                    throw NullPointerException()
                }
                if (sizeMinusOne == i) {
                    return size
                }
            }
            return 1
        }

        @JvmStatic
        fun writeSmallHeader(
            parcel: Parcel,
            i: Int,
            i1: Int
        ) {
            // The field id takes the low 16 bits and the size the high 16. For example, id 3 with
            // size 4 writes 3 or (4 shl 16), which is 262147.
            parcel.writeInt(i or (i1 shl 16))
        }

        @JvmStatic
        fun writeLargeHeader(
            parcel: Parcel,
            i: Int
        ): Int {
            // All high 16 bits set (0xFFFF0000) marks the length as stored in the following int
            // instead of in the header. That int starts at 0 and is replaced by finishHeader.
            parcel.writeInt(-65536 or i)
            parcel.writeInt(0) // Placeholder.
            return parcel.dataPosition()
        }

        @JvmStatic
        fun createDisplayScale(context: Context): ScaledDensity {
            val fontScale: Float = context.getResources().getConfiguration().fontScale
            return ScaledDensity(
                context.getResources().getDisplayMetrics().density,
                fontScale,
                ScaleConverters.forScale(fontScale) ?: LinearScaleConverter(fontScale)
            )
        }

        @JvmStatic
        fun finishHeader(
            parcel: Parcel,
            i: Int
        ) {
            // Backpatches the length slot that sits 4 bytes before the body start. For example, a
            // body starting at 108 and ending at 128 writes 20 at position 104, and the position
            // returns to 128.
            val dataPosition: Int = parcel.dataPosition()
            parcel.setDataPosition(i - 4)
            parcel.writeInt(dataPosition - i)
            parcel.setDataPosition(dataPosition)
        }

        @JvmStatic
        fun renderControl(
            modifier: ModifierChain,
            state: ListState,
            contentPadding: PaddingSpec,
            arrangement: ArrangementSpec,
            alignment: HorizontalAlignment,
            flingBehavior: FlingBehaviorSpec,
            userScrollEnabled: Boolean,
            overscrollEffect: OverscrollEffect?,
            content: (Any?) -> Any?,
            composer: Composer,
            changed: Int
        ) {
            var enabled: Boolean = userScrollEnabled
            composer.startRestartGroup(53695811)
            // The change mask combines the caller's bits with checks on the padding and content
            // arguments; the result decides below whether this call can be skipped.
            val dirty: Int = changed or 0x10 or (if (composer.changed(contentPadding)) 256 else 128) or 0x2cb0c00 or
                (if (composer.changedInstance(content)) 536870912 else 268435456)
            val state1: ListState
            val alignment1: HorizontalAlignment
            val flingBehavior1: FlingBehaviorSpec
            val overscrollEffect1: OverscrollEffect?
            if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                composer.startDefaults()
                val dirty1: Int
                // When the caller's defaults bit is set and the defaults are still valid, the
                // arguments are taken as given and the default computations are skipped.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    dirty1 = dirty and 0xf1c7ff8f.toInt()
                    state1 = state
                    alignment1 = alignment
                    flingBehavior1 = flingBehavior
                    overscrollEffect1 = overscrollEffect
                } else {
                    val inputs = arrayOfNulls<Any>(0)
                    val saver: og = ListState.saver
                    // The list state is remembered through a saver, so it survives being saved and
                    // restored. The remembered init lambda is only replaced when the invalid check
                    // reports a change.
                    val invalid: Boolean = composer.changedInt(0) or composer.changedInt(0)
                    var init: Any? = composer.rememberedValue()
                    val empty = ComposerConstants.empty
                    if (invalid || init === empty) {
                        init = StateInit(22)
                        composer.updateRememberedValue(init)
                    }
                    @Suppress("UNCHECKED_CAST")
                    state1 = Saveables.remember(inputs, saver, init as () -> Any?, composer, 0) as ListState
                    alignment1 = Alignments.start
                    val density = composer.consume(UiLocals.density)
                    // The decay spec is rebuilt only when the density value changes, and the fling
                    // behavior only when the decay spec instance changes, so identical inputs
                    // reuse the remembered objects.
                    val densityChanged: Boolean = composer.changedFloat(density.density())
                    var decay: Any? = composer.rememberedValue()
                    if (densityChanged || decay === empty) {
                        val wrapper = ValueWrapper(density)
                        decay = DecaySpec(wrapper)
                        composer.updateRememberedValue(decay)
                    }
                    val decaySpec = decay as DecaySpec
                    val decayChanged: Boolean = composer.changed(decaySpec)
                    var fling: Any? = composer.rememberedValue()
                    if (decayChanged || fling === empty) {
                        fling = DefaultFling(decaySpec)
                        composer.updateRememberedValue(fling)
                    }
                    val defaultFling = fling as DefaultFling
                    composer.startReplaceGroup(282942128)
                    val config = composer.consume(OverscrollLocals.config)
                    if (config == null) {
                        composer.end(false)
                        overscrollEffect1 = null
                    } else {
                        val configChanged: Boolean = composer.changed(config)
                        var effect: Any? = composer.rememberedValue()
                        // The overscroll effect is recreated only when the configuration changes;
                        // otherwise the remembered effect is reused.
                        if (configChanged || effect === empty) {
                            val created = OverscrollEffect(config.context, config.density, config.glowColor, config.drawPadding)
                            composer.updateRememberedValue(created)
                            effect = created
                        }
                        overscrollEffect1 = effect as OverscrollEffect
                        composer.end(false)
                    }
                    dirty1 = dirty and 0xf1c7ff8f.toInt()
                    // The defaults path always enables user scrolling, replacing the
                    // userScrollEnabled argument.
                    enabled = true
                    flingBehavior1 = defaultFling
                }
                composer.endDefaults()
                ListLayout.render(
                    modifier, state1, contentPadding, flingBehavior1, enabled, overscrollEffect1, alignment1,
                    arrangement, content, composer, 0x30186c06 or (dirty1 and 0x380), 6 or ((dirty1 shr 18) and 0x1c00)
                )
            } else {
                // When the call can be skipped, the passed arguments are carried into the restart
                // block unchanged.
                composer.skipToGroupEnd()
                state1 = state
                alignment1 = alignment
                flingBehavior1 = flingBehavior
                overscrollEffect1 = overscrollEffect
            }
            val scope = composer.endRestartGroup()
            // A null scope means nothing can trigger recomposition of this group, so no restart
            // block is attached.
            if (scope != null) {
                scope.block = ListRestart(
                    modifier, state1, contentPadding, arrangement, alignment1, flingBehavior1, enabled,
                    overscrollEffect1, content, changed
                )
            }
        }

        @JvmStatic
        suspend fun awaitDown(scope: PointerScope): PointerEvent {
            var event: PointerEvent = scope.awaitEvent(PointerPass.Main)
            // Wait until every pointer of the event went down.
            while (true) {
                // A later event is fetched as soon as any change is not a down. An event with no
                // changes at all returns immediately, since the inner loop finds nothing to check.
                val changes = event.changes
                val size = changes.size
                var i = 0
                while (true) {
                    if (i >= size) {
                        return event
                    }
                    if (!PointerEvents.isChangedToDown(changes[i])) {
                        event = scope.awaitEvent(PointerPass.Main)
                        break
                    }
                    i++
                }
            }
        }

        @JvmStatic
        fun containsPosition(node: BoundsNode, position: Long): Boolean {
            // Returns false when the node or its coordinator's tail is detached, because the node
            // has no root position in that state.
            if (node.modifierNode.isAttached) {
                val coordinator = NodeLookup.requireLayoutNode(node).nodes.innerCoordinator as NodeCoordinator
                if (coordinator.tail.isAttached) {
                    // Top-left corner of the node in root coordinates.
                    val origin: Long = coordinator.localToRoot(0L)
                    // Offsets are packed with the x float's bits in the upper 32 bits and the y
                    // float's bits in the lower 32. The node size packs the width and height as
                    // ints in the same halves.
                    val left: Float = Float.fromBits((origin shr 32).toInt())
                    val top: Float = Float.fromBits((origin and 0xffffffffL).toInt())
                    val size: Long = node.size
                    val bottom: Float = (size and 0xffffffffL).toInt() + top
                    val x: Float = Float.fromBits((position shr 32).toInt())
                    // Both edges are inclusive. With an origin of (10, 20) and a size of 100 by
                    // 50, the point (110, 70) lies exactly on the bottom-right corner and counts
                    // as inside.
                    if (left <= x && x <= (size shr 32).toInt() + left) {
                        val y: Float = Float.fromBits((position and 0xffffffffL).toInt())
                        if (top <= y && y <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        suspend fun selectOnPress(scope: PointerScope, observer: DragObserver, event: PointerEvent, clickCount: Int) {
            try {
                val down = event.changes.first()
                val pointerId: Long = down.id
                observer.onStart(
                    down.position,
                    if (clickCount > 2) SelectionAdjustments.tripleClick else SelectionAdjustments.doubleClick
                )
                val dragPosition = Ref.LongRef()
                dragPosition.element = 9205357640488583168L // unspecified position
                val timeout: Long = scope.viewConfiguration().tapTimeout()
                // PressTracker runs under the tap timeout and may record a drag position in the
                // shared ref. A timeout yields null, which is treated as PressResult.Timeout and
                // continues straight into drag tracking.
                var result = scope.withTimeoutOrNull(timeout, PressTracker(pointerId, dragPosition, null)) as PressResult?
                if (result == null) {
                    result = PressResult.Timeout
                }
                if (result == PressResult.Cancel) {
                    observer.onCancel()
                    return
                }
                if (result == PressResult.Up) {
                    observer.onStop()
                    return
                }
                // If movement was already seen inside the timeout window, that first drag position
                // is reported before normal drag tracking takes over.
                if (result == PressResult.Drag) {
                    observer.onDrag(dragPosition.element)
                }
                val completed: Boolean = DragGestures.drag(scope, pointerId, DragForwarder(observer, 2))
                if (completed) {
                    val changes = scope.handler.currentEvent.changes
                    val size = changes.size
                    for (i in 0 until size) {
                        val pointer = changes[i]
                        if (PointerEvents.isChangedToUp(pointer)) {
                            pointer.consume()
                        }
                    }
                    observer.onStop()
                    return
                }
                observer.onCancel()
            } catch (e: CancellationException) {
                observer.onCancel()
                throw e
            }
        }

        @JvmStatic
        fun requireApplier(result: SlotEntry?): SlotEntry {
            // A null or wrongly typed entry is treated as an inconsistent composition. If
            // composeRuntimeError returns, UnreachableError is thrown so this method never returns
            // null.
            val entry: SlotEntry? = if (result is SlotEntry) result else null
            if (entry == null) {
                RuntimeErrors.composeRuntimeError("Inconsistent composition")
                throw UnreachableError(4)
            }
            return entry
        }

        @JvmStatic
        @Throws(IOException::class)
        fun moveFile(file: File, file1: File) {
            val path: Path = file.toPath()
            val path1: Path = file1.toPath()
            try {
                // First tries an atomic move that replaces the target.
                Files.move(path, path1, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING)
            } catch (e: AtomicMoveNotSupportedException) {
                try {
                    Files.move(path, path1, StandardCopyOption.REPLACE_EXISTING)
                } catch (e2: IOException) {
                    e2.addSuppressed(e)
                    throw e2
                }
            } catch (e: FileAlreadyExistsException) {
                try {
                    Files.move(path, path1, StandardCopyOption.REPLACE_EXISTING)
                } catch (e2: IOException) {
                    e2.addSuppressed(e)
                    throw e2
                }
            }
        }

        @JvmStatic
        fun ifNotEmpty(set: BuiltSet): BuiltSet {
            val backing = set.backing
            // Builds the backing collection before reading its size. An empty result is swapped
            // for the shared empty instance, so callers get that single object for every empty
            // set.
            backing.build()
            if (backing.size > 0) {
                return set
            }
            return BuiltSet.empty
        }

        @JvmStatic
        fun checkElementsNotNull(count: Int, elements: Array<Any?>) {
            // Only the first count slots are checked, and the error names the first null index
            // found.
            for (i in 0 until count) {
                if (elements[i] == null) {
                    throw NullPointerException(StringBuilding.concat(i, "at index "))
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(stream: InputStream, stream1: OutputStream): Long {
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            // A read of -1 ends the loop. Reads of zero bytes write nothing and loop again, and
            // the returned total counts every byte written.
            var bytesRead = stream.read(buffer)
            var totalBytes = 0L
            while (bytesRead >= 0) {
                stream1.write(buffer, 0, bytesRead)
                totalBytes += bytesRead
                bytesRead = stream.read(buffer)
            }
            return totalBytes
        }

        @JvmStatic
        fun asNullable(serializer: ValueSerializer): ValueSerializer {
            // Serializers whose descriptor is already nullable are returned unchanged; all others
            // are wrapped in OptionalSerializer.
            if (serializer.descriptor().isNullable()) {
                return serializer
            }
            return OptionalSerializer(serializer)
        }

        @JvmStatic
        fun getValueOrDefault(
            b: PreferenceMap,
            key: PreferenceKey,
            defaultValue: Serializable
        ): Any {
            val value: Any? = b.get(key)
            // A key stored with a null value and a key that is missing both return the default,
            // because the two cases cannot be told apart here.
            if (value == null) {
                return defaultValue
            }
            return value
        }

        @JvmStatic
        fun logReflectionError(
            methodName: String,
            e: Exception
        ) {
            // Failures raised inside the invoked method are rethrown: runtime exceptions as they
            // are, and any other cause wrapped in RuntimeException. Only lookup and access
            // failures reach the verbose log.
            if (e is InvocationTargetException) {
                val cause: Throwable? = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
            Log.v("Trace", "Unable to call $methodName via reflection", e)
        }

        @JvmStatic
        fun hasLinks(text: StyledText): Boolean {
            val length: Int = text.text.length
            val annotations = text.annotations
            if (annotations != null) {
                val size = annotations.size
                for (i in 0 until size) {
                    val range = annotations[i]
                    // Only LinkTag annotations count, and a link counts if its range intersects
                    // the text's full range from 0 to its length. Without annotations the result
                    // is false.
                    if (range.item is LinkTag && RangeMath.intersects(0, length, range.start, range.end)) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun typeToIndex(i: Int): Int {
            when (i) {
                1 -> return 0
                2 -> return 1
                4 -> return 2
                8 -> return 3
                16 -> return 4
                32 -> return 5
                64 -> return 6
                128 -> return 7
                256 -> return 8
                512 -> return 9
            }
            throw IllegalArgumentException(
                StringBuilding.concat(i, "type needs to be >= FIRST and <= LAST, type=")
            )
        }

        @JvmStatic
        fun isTraceEnabled(): Boolean {
            if (Build.VERSION.SDK_INT >= 29) {
                // Trace.isEnabled() is finally a thing!
                return TraceApi29.isEnabled()
            }
            try {
                if (isTagEnabledMethod == null) {
                    // The constant and the method are looked up once and cached in the companion
                    // fields, so later calls only invoke the cached method.
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }
                val method: Method = requireNotNull(isTagEnabledMethod)
                return method.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                // A reflection lookup failure is logged and reported as tracing being off. An
                // exception thrown by isTagEnabled itself is rethrown from logReflectionError
                // instead.
                logReflectionError("isTagEnabled", e)
                return false
            }
        }

        @JvmStatic
        fun claimDevice2(context: Context): Boolean {
            // Asks the platform UserManager whether the current user's storage is unlocked.
            return context.getSystemService(UserManager::class.java)!!.isUserUnlocked()
        }

        @JvmStatic
        fun buildIterator(block: (Any?, Any?) -> Any?): SequenceIterator {
            val iterator = SequenceIterator()
            // The iterator acts as both receiver and completion of the unintercepted coroutine, so
            // each step of the block resumes in the iterator's own caller rather than through a
            // dispatcher.
            iterator.nextStep = CoroutineHelpers.createUnintercepted(iterator, iterator, block)
            return iterator
        }

        @JvmStatic
        suspend fun selectTextFieldOnPress(
            scope: PointerScope,
            observer: MouseSelectionObserver,
            clickState: ClickState,
            event: PointerEvent
        ) {
            val singleClick: SelectionAdjustment = SelectionAdjustments.singleClick
            val down = event.changes[0]
            if ((event.modifierFlags and 1) != 0) {
                val position: Long = down.position
                val manager = observer.manager as SelectionManager
                val layoutHolder = manager.layoutHolder
                val started: Boolean
                // Extending needs a layout result and an enabled manager. When either is missing,
                // the press is ignored and the observer is left untouched.
                if (layoutHolder != null && layoutHolder.layoutResult() != null && manager.isEnabled()) {
                    manager.rawDragOffset = -1
                    val focusHandle = manager.focusHandle
                    if (focusHandle != null) {
                        FocusHandle.request(focusHandle)
                    }
                    // Extends using the current value with single-click granularity, without
                    // resetting the drag start or the selecting state.
                    observer.updateSelection(manager.value(), position, false, SelectionAdjustments.singleClick)
                    started = true
                } else {
                    started = false
                }
                if (!started) {
                    return
                }
                try {
                    // The down change is consumed here so other handlers do not react to the same
                    // press.
                    down.consume()
                    val completed: Boolean = DragGestures.drag(scope, down.id, ShiftDragHandler(observer, 19))
                    if (completed) {
                        val changes = scope.handler.currentEvent.changes
                        val size = changes.size
                        for (i in 0 until size) {
                            val pointer = changes[i]
                            if (PointerEvents.isChangedToUp(pointer)) {
                                pointer.consume()
                            }
                        }
                    }
                } finally {
                    // finish runs whether the drag completes, is cancelled or throws, so the
                    // observer's gesture state is always closed.
                    observer.finish()
                }
            } else {
                val clickCount: Int = clickState.clickCount
                // Click counts map as follows: 1 uses single-click granularity, 2 uses
                // double-click, and any other count, including 0 or 4, uses triple-click.
                val adjustment: SelectionAdjustment = if (clickCount != 1) {
                    if (clickCount != 2) SelectionAdjustments.tripleClick else SelectionAdjustments.doubleClick
                } else {
                    singleClick
                }
                val position: Long = down.position
                val manager = observer.manager as SelectionManager
                val started: Boolean
                // A new selection needs an enabled manager, non-empty text and a layout result;
                // otherwise the press does nothing.
                if (manager.isEnabled() && manager.value().styledText.text.length != 0 &&
                    manager.layoutHolder?.layoutResult() != null
                ) {
                    val focusHandle = manager.focusHandle
                    if (focusHandle != null) {
                        FocusHandle.request(focusHandle)
                    }
                    manager.dragBeginPosition = position
                    manager.rawDragOffset = -1
                    started = true
                    manager.setSelecting(true)
                    // The returned packed range is kept for multi-click gestures so that later
                    // drags can expand from the word or paragraph first selected.
                    val range: Long = observer.updateSelection(manager.value(), manager.dragBeginPosition, true, adjustment)
                    if (clickCount >= 2) {
                        observer.multiClick = true
                        observer.initialRange = SelectionRange(range)
                    }
                } else {
                    started = false
                }
                if (!started) {
                    return
                }
                try {
                    val consumeOnEnd = Ref.BooleanRef()
                    // Up changes are consumed at the end only for word or paragraph selection at
                    // first. The drag handler shares this flag and may change it.
                    consumeOnEnd.element = adjustment != singleClick
                    val completed: Boolean = DragGestures.drag(
                        scope,
                        down.id,
                        SelectionDragHandler(9, observer, adjustment, consumeOnEnd)
                    )
                    // When the drag completes, up changes are consumed only if the shared flag is
                    // still set.
                    if (completed && consumeOnEnd.element) {
                        val changes = scope.handler.currentEvent.changes
                        val size = changes.size
                        for (i in 0 until size) {
                            val pointer = changes[i]
                            if (PointerEvents.isChangedToUp(pointer)) {
                                pointer.consume()
                            }
                        }
                    }
                } finally {
                    observer.finish()
                }
            }
        }
    }

}
