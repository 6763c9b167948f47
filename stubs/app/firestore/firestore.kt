/*
 * Stand-in for Firestore's exception and error codes under the names DispatchTask's opcode 26 uses
 * (Firestore is not served).
 */
package app.firestore

enum class FirestoreErrorCode { OK, CANCELLED, UNKNOWN, UNAVAILABLE }

class FirestoreError(message: String, @JvmField val code: FirestoreErrorCode) : Exception(message)

// Firestore's public API under the shrunk names TaskCallable kind 0 (the activation transaction)
// uses, handed on to the plain Firestore stand-in (com.google.firebase.firestore): s_2 the
// exception, i_2 a document reference, j_2 a snapshot, o_2 a field value and p_2.a the server
// timestamp; g0_2 SetOptions (b: overwrite, a: merge), m_2 a public field path (a: its internal
// path), n_2 the delete sentinel (never handed out here).
typealias s_2 = com.google.firebase.firestore.FirebaseFirestoreException
typealias i_2 = com.google.firebase.firestore.DocumentReference
typealias j_2 = com.google.firebase.firestore.DocumentSnapshot
typealias o_2 = com.google.firebase.firestore.FieldValue

object p_2 {
    @JvmField val a: o_2 = o_2.serverTimestamp()
}

class g0_2(@JvmField val a: Boolean) {
    companion object {
        @JvmField val b = g0_2(false)
    }
}

class m_2(@JvmField val a: v9.j_2) {
    companion object {
        @JvmStatic fun a(name: String): m_2 = m_2(v9.j_2(name.split('.')))
    }
}

class n_2

// The client's checks and its user-data reader, as TaskCallable calls them on FirebaseFirestore:
// e checks a reference (the stand-in has one database, so every reference is its own), g parses
// values for writing (aa.g_2's context records the paths).
fun com.google.firebase.firestore.FirebaseFirestore.e(document: i_2) {
    f7.a_2.i(document, "Provided DocumentReference must not be null.")
}

val com.google.firebase.firestore.FirebaseFirestore.g: UserDataReader
    get() = UserDataReader

object UserDataReader {
    /** parseData: the value as it is written, null for a sentinel that writes nothing */
    fun o(value: Any?, context: aa.g_2.Context): Any? = if (value is n_2) null else value

    /** parseSetData: a document built from the map, each field's path recorded */
    fun n(data: Map<String, Any?>, context: aa.g_2.Context): v9.l_2 {
        val document = v9.l_2()
        for ((key, value) in data) {
            val path = v9.j_2(listOf(key))
            val parsed = o(value, context.f(path)) ?: continue
            context.c(path)
            document.f(parsed, path)
        }
        return document
    }
}

// w6.i_2 is, beside Compose's DrawResult (its own stand-in), Firestore's UserDataWriter over a
// snapshot's client: h converts a stored value for the app; stored values are kept as the app
// reads them, so it hands the value back.
fun w6.i_2.h(value: Any?): Any? = value

// Preconditions.checkNotNull under the name f7.a_2.i.
fun f7.a_2.i(value: Any?, message: String): Any = value ?: throw NullPointerException(message)

// WorkManager's Processor.startWork transaction (TaskCallable's other kinds) reads the real
// androidx.work 2.9.1 WorkDatabase under shrunk names: x the tag DAO (a: its database), w the
// work-spec DAO, whose b reads one spec.
class WorkTagDaoRef(@JvmField val a: androidx.work.impl.WorkDatabase)

fun androidx.work.impl.WorkDatabase.x(): WorkTagDaoRef = WorkTagDaoRef(this)

fun androidx.work.impl.WorkDatabase.w(): androidx.work.impl.model.WorkSpecDao = workSpecDao()

fun androidx.work.impl.model.WorkSpecDao.b(id: String): androidx.work.impl.model.WorkSpec? = getWorkSpec(id)

// FirebaseFirestoreException (StoreException) and its Code (ErrorCode, numbered as
// gRPC's codes; BY_VALUE finds one by number) under the names app.sort.MiscUtils uses.
enum class ErrorCode(@JvmField val value: Int) {
    OK(0), CANCELLED(1), UNKNOWN(2), INVALID_ARGUMENT(3), DEADLINE_EXCEEDED(4), NOT_FOUND(5), ALREADY_EXISTS(6),
    PERMISSION_DENIED(7), RESOURCE_EXHAUSTED(8), FAILED_PRECONDITION(9), ABORTED(10), OUT_OF_RANGE(11),
    UNIMPLEMENTED(12), INTERNAL(13), UNAVAILABLE(14), DATA_LOSS(15), UNAUTHENTICATED(16);

    companion object {
        @JvmField val BY_VALUE = android.util.SparseArray<ErrorCode>().apply { entries.forEach { put(it.value, it) } }
    }
}

class StoreException(message: String?, @JvmField val code: ErrorCode, cause: Throwable?) : Exception(message, cause)

// Firestore's listen targets as app.support.ParcelHelpers and search.SearchFilter use them
// (Firestore is not served): the pipeline and query forms of a target (ParcelHelpers is their
// merged base; they are no activity-result contracts), the pipeline source kinds, and the core
// query target with its filters, orderings (direction 1 ascending, 2 descending) and bounds. A
// document query names one document's path (an even number of segments), with no collection group
// and no filters.
class PipelineTarget(@JvmField val pipeline: StageChain) : app.support.ParcelHelpers() {
    override fun createIntent(context: android.content.Context, input: Any?): android.content.Intent =
        throw UnsupportedOperationException("a listen target makes no intent")

    override fun parseResult(intent: android.content.Intent?, resultCode: Int): Any? =
        throw UnsupportedOperationException("a listen target parses no result")
}

class QueryTarget(@JvmField val target: Target) : app.support.ParcelHelpers() {
    override fun createIntent(context: android.content.Context, input: Any?): android.content.Intent =
        throw UnsupportedOperationException("a listen target makes no intent")

    override fun parseResult(intent: android.content.Intent?, resultCode: Int): Any? =
        throw UnsupportedOperationException("a listen target parses no result")
}

enum class TargetKind { COLLECTION, COLLECTION_GROUP, DATABASE, DOCUMENTS }

abstract class Filter {
    abstract fun canonicalId(): String
    abstract fun matches(document: app.model.Document): Boolean
}

class OrderBy(@JvmField val field: app.model.FieldPath, @JvmField val direction: Int)

class Bound(@JvmField val before: Boolean, @JvmField val position: List<Any?>) {
    fun canonicalString(): String = position.joinToString(",")
}

class Target(
    @JvmField val path: app.model.ResourcePath,
    @JvmField val collectionGroup: String?,
    @JvmField val filters: List<Filter>,
    @JvmField val orderBys: List<OrderBy>,
    @JvmField val limit: Long,
    @JvmField val startAt: Bound?,
    @JvmField val endAt: Bound?,
) {
    @JvmField var memoizedCanonicalId: String? = null

    fun isDocumentQuery(): Boolean = path.segments.size % 2 == 0 && collectionGroup == null && filters.isEmpty()
}
