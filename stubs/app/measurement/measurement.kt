/*
 * Stand-ins for two names of Google Play services measurement (not served here) that
 * app.measurement's configuration flags use: ChunkEmbedding, the value-supplier interface a flag
 * constant implements, and FlagRegistry, whose flags list is read before a flag is built (it lists
 * nothing here). Also, at the end, two Firestore names TaskRunnable uses under this package.
 */
package app.measurement

interface ChunkEmbedding {
    fun get(): Any?
}

object FlagRegistry {
    @JvmField val flags: List<Any?> = emptyList()
}

/**
 * SummaryRunner: the merged Parcelable.Creator of the measurement parcels, by kind. Kind 6 reads a
 * ParcelableStringList back through Play services' SafeParcelReader (served in
 * play-services-basement), in the form ParcelableStringList.writeToParcel writes it.
 */
class SummaryRunner<T>(private val kind: Int) : android.os.Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: android.os.Parcel): T {
        require(kind == 6) { "no parcel of kind $kind here" }
        val end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel)
        var items: java.util.ArrayList<String>? = null
        while (parcel.dataPosition() < end) {
            val header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel)
            if (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header) == 1) {
                items = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createStringList(parcel, header)
            } else {
                com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header)
            }
        }
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end)
        return ParcelableStringList(items) as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = arrayOfNulls<Any?>(size) as Array<T>
}

// Firestore's index backfill scheduler and overlay builder under the names TaskRunnable kinds 21
// and 23 use (Firestore is not served).
class BackfillScheduler(@JvmField val backfiller: Any?, @JvmField val queue: Any?)

class DocumentView(@JvmField val documents: Any?, @JvmField val queue: Any?, @JvmField val overlays: Any?, @JvmField val indexManager: Any?) {
    fun buildOverlays(documents: Any?) {}
}

/*
 * c1_2 is not measurement: it is a Compose animation node under a shrunk name (a renderer, see
 * androidx/compose/runtime/runtime.kt) whose c holds an animation state (m.k_2).
 */
class c1_2(@JvmField val c: Any?)

// Play services measurement's client and its worker-thread handler under the names
// app.pipeline.ValueTypes.finish calls (not served): the handler's check passes, finishing does nothing.
class MeasurementClient {
    private val handler = MeasurementHandler()

    fun getHandler(): MeasurementHandler = handler

    fun finish() {}
}

class MeasurementHandler {
    fun verify() {}
}

/*
 * Play services measurement's runtime under the names app.measurement.BatchUploader uses (not
 * served; plain, called members only): the component base with its service and runtime, the
 * runtime's worker, log and context, the upload request, the encoded batch (fc) and the upload
 * task the worker runs. No measurement endpoint is served, so the task sends nothing.
 */
open class MeasurementService(@JvmField val runtime: MeasurementRuntime) {
    /** Readies the service before a batch is encoded; nothing to ready here. */
    fun prepareUpload() {}
}

abstract class ServiceComponent(@JvmField val service: MeasurementService) {
    @JvmField val host: Any? = service.runtime

    /** The worker-thread check; there is no separate worker thread here. */
    fun verifyThread() {}

    fun verifyInitialized() {}

    abstract fun onReset()
}

class MeasurementRuntime(@JvmField val context: android.content.Context) {
    @JvmField val worker = com.google.android.gms.internal.measurement.r9_2()
    @JvmField val log = MeasurementLog()

    companion object {
        @JvmStatic
        fun ensureInitialized(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }
    }
}

class MeasurementLog {
    class Channel(private val priority: Int) {
        fun log(arg1: Any?, arg2: Any?, message: String) {
            android.util.Log.println(priority, "FA", "$message: $arg1, $arg2")
        }
    }

    @JvmField val error = Channel(android.util.Log.ERROR)

    companion object {
        /** The app id as the log prints it. */
        @JvmStatic
        fun wrapAppId(appId: String?): Any? = appId
    }
}

class UploadRequest(@JvmField val url: String, @JvmField val headers: Map<*, *>?)

/** Receives an upload's result. */
interface UploadCallback

class UploadTask(
    @JvmField val uploader: BatchUploader,
    @JvmField val appId: String?,
    @JvmField val url: java.net.URL,
    @JvmField val body: ByteArray,
    @JvmField val headers: Map<*, *>,
    @JvmField val callback: UploadCallback?,
) : Runnable {
    override fun run() {}
}

// Play services measurement's upload controller and its parts under the shrunk names DispatchRunnable
// kinds 21-23 and its default kind use (not served; plain, only the members those kinds touch). b3
// is the controller: its components (B, c the store, y the settings, f, x, e, d) are built and
// started (w) in kind 23, a is the service, I/J count started components, D says it is ready; e()
// its worker, g0() its config, d() its log, c() its clock, O() continues the start, W checks a
// component is there. g1_2 is the measurement service (a its context, w its worker, f its log, t()
// its store, m checks a component); f1_2 the owner with its cache A; p2_2 the settings with the
// first-open time x (x0_2: a() reads, b() writes); m2_2/n2_2 the service connection (F binds a
// component); l2_2 the task posted to the worker.
class b3 {
    @JvmField var a: f1_2? = null
    @JvmField var B: a1_2? = null
    @JvmField var c: com.google.android.gms.internal.measurement.i9_2? = null
    @JvmField var y: p2_2? = null
    @JvmField var f: u7.c_2? = null
    @JvmField var x: u7.t0_2? = null
    @JvmField var e: com.google.android.gms.internal.measurement.ka_2? = null
    @JvmField var d: u7.u0_2? = null
    @JvmField var I: Int = 0
    @JvmField var J: Int = 0
    @JvmField val D = java.util.concurrent.atomic.AtomicBoolean()

    private val worker = com.google.android.gms.internal.measurement.r9_2()
    private val config = u7.g_2()
    private val log = u7.p0_2()

    fun e(): com.google.android.gms.internal.measurement.r9_2 = worker
    fun g0(): u7.g_2 = config
    fun d(): u7.p0_2 = log
    fun c(): Long = System.currentTimeMillis()
    fun O() {}

    companion object {
        @JvmStatic fun W(component: Any?) {
            if (component == null) throw IllegalStateException("Upload Component not created")
        }
    }
}

class a1_2(@JvmField val a: b3)

class b2_2

class f1_2 {
    @JvmField val A = j.s_2()

    fun t() {}
}

class g1_2(@JvmField val a: android.content.Context) {
    @JvmField val w = com.google.android.gms.internal.measurement.r9_2()
    @JvmField val f = u7.p0_2()
    private val store = Store()

    fun t(): Store = store

    class Store {
        @JvmField var value: Long? = null
        fun y(value: Long?) { this.value = value }
    }

    companion object {
        @JvmStatic fun m(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }
    }
}

class x0_2 {
    private var value = 0L
    fun a(): Long = value
    fun b(value: Long) { this.value = value }
}

class p2_2(@JvmField val a: b3) {
    @JvmField val x = x0_2()
    fun w() {}
}

open class n2_2(@JvmField val a: Any?) {
    open fun F(component: android.content.ComponentName) {}
}

class m2_2(@JvmField val c: n2_2)

class l2_2(@JvmField val a: n2_2, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}

/**
 * w0_2 is not measurement: it is navigationevent's addHandler under this package name, as
 * app.backpress.OnBackPressedDispatcher calls it (v4, not served: plain).
 */
object w0_2 {
    @JvmStatic
    fun b(dispatcher: v4.NavigationEventDispatcher, handler: v4.d_2) {
        dispatcher.handlers += handler
        handler.dispatcher = dispatcher
    }
}
