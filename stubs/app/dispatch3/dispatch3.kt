/*
 * Stand-in for a bundled library's job state under the name TaskRunnable kind 15 reads (not served
 * under this name): whether the job completed or was cancelled.
 */
package app.dispatch3

class TaskState(@JvmField val completed: Boolean, @JvmField val cancelled: Boolean)

// gRPC's Metadata (request headers) under the name Dispatcher's header-writing kind takes; gRPC
// is not in the build. Plain.
class CallMetadata

// Firestore's public Transaction over its internal one under the shrunk name TaskCallable kind 0
// builds (Firebase is not served): k reads a document in the transaction, from the stand-in
// client (no document exists; offline it fails UNAVAILABLE).
class t1_2(@JvmField val a: s9.f0_2, @JvmField val b: com.google.firebase.firestore.FirebaseFirestore) {
    // the same merged name as DispatchRunnable kind 15 reads it (c, a client call)
    @JvmField var c: Any? = null

    fun k(document: app.firestore.i_2): com.google.android.gms.tasks.Task<app.firestore.j_2> = document.get()
}

// A merged value holder of the bundled libraries under its shrunk name; kind 13 is Firestore's
// parsed set data (b the fields, c the field mask or null, d the transforms), as TaskCallable
// kind 0 builds it.
class e1_2(@JvmField val kind: Int, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?)

// gRPC's Status (n1_2) and Metadata (y0_2) under the names the app/core2 runnables use; app.rpc
// names them StreamStatus and HeaderBlock for DispatchTask. c_2 is gRPC's ClientCall.Listener (w
// onClose, x onHeaders, y onMessage, z onReady; no-ops unless overridden), d_2 a ClientCall (c
// requests n more messages). gRPC is not in the build; plain.
class n1_2(@JvmField val code: Int, @JvmField val description: String?, @JvmField val cause: Throwable?) {
    fun isOk(): Boolean = code == 0
    fun withDescription(text: String): n1_2 = n1_2(code, text, cause)
    fun withCause(error: Throwable): n1_2 = n1_2(code, description, error)
    override fun toString(): String = "Status{code=$code, description=$description, cause=$cause}"

    // withCause (f) and withDescription (g) under their shrunk names, and the OK
    // (e), UNKNOWN (f) and UNAVAILABLE (n) statuses DispatchRunnable reads
    fun f(error: Throwable): n1_2 = withCause(error)
    fun g(text: String): n1_2 = withDescription(text)

    companion object {
        @JvmField val UNAVAILABLE = n1_2(14, null, null)
        @JvmField val e = n1_2(0, null, null)
        @JvmField val f = n1_2(2, null, null)
        @JvmField val n = UNAVAILABLE
    }
}

class y0_2(private val names: List<ByteArray>, private val values: List<Any?>) {
    val size: Int get() = names.size
    fun nameAt(i: Int): ByteArray = names[i]
    fun get(key: app.rpc.HeaderKey): Any? {
        for (i in names.indices) {
            if (String(names[i], Charsets.ISO_8859_1).equals(key.name, ignoreCase = true)) return values[i]
        }
        return null
    }

    companion object {
        @JvmField val asciiMarshaller: Any = Any()
    }
}

abstract class c_2 {
    open fun w(status: n1_2, trailers: y0_2) {}
    open fun x(headers: y0_2) {}
    open fun y(message: Any?) {}
    open fun z() {}
}

abstract class d_2 {
    abstract fun c(count: Int)
}

// e1_2 also as the draw context of app.drawing.CanvasDrawScope: e1_2(scope) holds the scope in b
// (Compose UI's CanvasDrawScope drawContext, a renderer).
fun e1_2(scope: Any?): e1_2 = e1_2(0, scope, null, null)

// gRPC's NameResolverRegistry logger (h1_2.d), StatusRuntimeException (o1_2) and
// StatusException (q1_2), each holding its status in a, and the delayed client call DeferredStart
// extends (x_2: b drains what was held back, of which this stand-in holds nothing; f the real call).
object h1_2 {
    @JvmField val d: java.util.logging.Logger = java.util.logging.Logger.getLogger("io.grpc.NameResolverRegistry")
}

class o1_2(@JvmField val a: n1_2) : RuntimeException(a.description)

class q1_2(@JvmField val a: n1_2) : Exception(a.description)

abstract class x_2 {
    open fun b() {}

    abstract fun f(): d_2
}

// Firestore's query comparator as search.SearchFilter makes it (Firestore is not served): the
// documents carry only their keys, so they order by key, reversed when the last ordering (the key
// ordering a query ends with) is descending (2).
class QueryComparator(@JvmField val orderBys: List<app.firestore.OrderBy>) : Comparator<app.model.Document> {
    override fun compare(a: app.model.Document, b: app.model.Document): Int {
        val byKey = a.key.compareTo(b.key)
        return if (orderBys.lastOrNull()?.direction == 2) -byKey else byKey
    }
}
