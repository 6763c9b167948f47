/*
 * Stand-in for DataStore's internal read states (androidx.datastore.core.State and its Data and
 * ReadException, internal to the served library, so not reachable under these names): StepEmitter
 * kind 0 rethrows a Failure and unwraps a Value; DocumentIngestLambda kind 0 compares Values'
 * versions; VoiceSessionCoroutine kind 0 reads the state through DataStoreImpl's readState with its
 * version provider. Only the members they use. Also two coroutine bodies of kotlinx/library code that
 * DocumentIngestLambda launches (kinds 1 and 5), under the names that file gives them; the flow-scope
 * block StepContinuation kind 8 runs (z_2); DataStore's Final and DataStoreImpl as StateEffectHandler
 * kind 0 sees them; the DataStore update and gesture blocks ResumableTask runs (kinds 0, 2, 6, 7). Also c2_2, Compose foundation's pointer-input scope action under an
 * app.callbacks name (a renderer: nothing runs it), and Room's repository, transaction task and
 * connection block under the names UpdateDownloader kinds 0 and 1 give them (Room is not in this
 * build; nothing builds those kinds). Also, as SwitchLambda kinds 0, 1, 23 and 25 name them: DataStore's
 * single-process store (w0_2: its lazy storage connection j, f1_2, and its in-memory cache h, whose n
 * takes the Final state j1_2), its file storage connection r1_2, and t1_2, a Compose foundation
 * border-draw block (a renderer: nothing is drawn, so it does nothing). Nothing builds those kinds.
 */
package app.callbacks

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.sync.withLock

abstract class StoreState

class Failure(val throwable: Throwable) : StoreState()

class Value(val value: Any?, val version: Int) : StoreState()

/** Runs the block and completes the deferred with its outcome (DocumentIngestLambda kind 1). */
class DeferredCompletionLambda(
    private val deferred: CompletableDeferred<Any?>,
    private val block: Function2<*, *, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        deferred.completeWith(runCatching { (block as suspend CoroutineScope.() -> Any?)(scope) })
    }
}

/**
 * The merged class whose kind 22 DocumentIngestLambda kind 5 launches; only that kind is used, and
 * its body is not in the first commit: it is handed the job taken out of the holder's slot, which
 * it cancels and waits for.
 */
class IndexedLambda(
    private val previous: Any?,
    @Suppress("UNUSED_PARAMETER") holder: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (previous as Job?)?.cancelAndJoin()
    }
}

/** pointer-input scope action: logic, state, job and scope */
class c2_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?) {
    /** kind 5 (BoundCallback kind 1): the key command run on a prepared selection; no key event arrives */
    operator fun invoke(selection: Any?): Any? = Unit
}

/** Room's database as a repository for a transaction task */
open class Repository
/** a transaction task: block runs on repository */
class RepositoryTask(@JvmField val readOnly: Boolean, @JvmField val repository: Repository, @JvmField val block: suspend (Any?) -> Any?)
/** a connection block: runs block with the connection */
class ConnectionBlock(private val block: (Any?) -> Any?, private val database: database.Database, private val readOnly: Boolean) : suspend (Any?) -> Any? {
    override suspend fun invoke(connection: Any?): Any? = block(connection)
}

class ReadErrorState(val version: Int, val throwable: Throwable) : StoreState()

/** DataStoreImpl: readState, and its coordinator (which the version provider DelayedValue asks) */
interface StoreImpl {
    val coordinator: androidx.datastore.core.InterProcessCoordinator
    suspend fun readState(requireLock: Boolean, version: DelayedValue): StoreState
}

/**
 * DataStore's DataStoreImpl as ResumableTask kinds 0 and 2 handle it (internal to the served
 * library, so not reachable under this name): the values it has read, read and run blocks. Nothing
 * here builds ResumableTask with kind 0 or 2.
 */
class ChatViewModel {
    val results = mutableListOf<Any?>()
    suspend fun resolveFor(@Suppress("UNUSED_PARAMETER") initial: Boolean, block: suspend () -> Any?): Any? = block()
    fun taskRunner(): StoreTaskRunner = StoreTaskRunner
}

object StoreTaskRunner {
    suspend fun run(block: suspend () -> Any?): Any? = block()
}

/** A read request and the attachments it carries (kind 0). */
class SendRequest(val attachments: List<Any?>?)

/** The read kind 0 resolves: the latest value the store holds. */
class ViewModelTask(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val owner: ChatViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = owner.results.lastOrNull()
}

/** Runs kind 0's read block for a request with attachments. */
class AttachmentTask(
    @Suppress("UNUSED_PARAMETER") owner: ChatViewModel,
    private val block: suspend () -> Any?,
    @Suppress("UNUSED_PARAMETER") request: SendRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = block()
}

/** A holder whose value kind 1 hands to its block. */
class Callback2(val value: Any?)

/** UpdatingDataContextElement's key. */
object ScopeGuardKey : CoroutineContext.Key<ScopeGuard>

/** UpdatingDataContextElement: marks a running update of one store, chained to the enclosing one. */
class ScopeGuard(private val parent: ScopeGuard?, private val owner: ChatViewModel) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = ScopeGuardKey

    /** An update nested inside an update of the same store is refused. */
    fun verify(candidate: ChatViewModel) {
        check(owner !== candidate) { "Calling updateData inside updateData on the same DataStore instance is not supported" }
        parent?.verify(candidate)
    }
}

/**
 * The blocks ResumableTask kinds 2, 6 and 7 run (a store update's transform; a swipe's and a
 * drag's gesture block), under the name that file gives them: each hands its input on to the
 * block it holds.
 */
class CompositeTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any? = null,
    @Suppress("UNUSED_PARAMETER") fourth: Any? = null,
    @Suppress("UNUSED_PARAMETER") flag: Boolean = false,
) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?): Any? = when {
        first is ChatViewModel -> (second as suspend (Any?) -> Any?)(first.results.lastOrNull())
        first != null -> (first as suspend (Any?, Any?) -> Any?)(second, input)
        else -> (third as suspend (Any?, Any?) -> Any?)(second, input)
    }
}

/**
 * Stand-in for z_2, the shrunk merged name of kotlinx.coroutines.flow's scopedFlow block (served
 * library): kind 13 runs the debounce body (first) into the collector (second) in the flow's scope.
 */
class z_2(
    private val first: Any?,
    private val second: Any?,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
    flag: Boolean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    /** kind 23: a tooltip's long press, with no flag */
    constructor(first: Any?, second: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(first, second, completion, kind, false)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        // kind 23, Compose's tooltip long press: the pressed flag (first) goes up; the tooltip (second) shows nothing
        if (kind == 23) { (first as kotlinx.coroutines.flow.MutableStateFlow<Any?>).value = true; return Unit }
        (first as he.m_2).run(scope, second as kotlinx.coroutines.flow.FlowCollector<Any?>)
        return Unit
    }
}

/** DataStore's final read state (Final): the store was closed or failed for good. */
class FinalState(val throwable: Throwable) : StoreState()

/**
 * DataStoreImpl (internal to the served library), as StateEffectHandler kind 0 sees it: cache is its
 * in-memory cache, readAndCache rereads the file into it; it is StoreEngine. The app's DataStore is the served one and
 * never hands itself to these decompiled lambdas, so no instance is made here.
 */
abstract class CachedFileStore : StoreEngine() {
    abstract val cache: Cache

    abstract suspend fun readAndCache(requireLock: Boolean)

    abstract class Cache {
        abstract fun currentState(): StoreState
    }
}

/**
 * Stand-in for r_2, the shrunk merged name (MultiHolder kind 3) of lifecycle's ViewModelLazy
 * (served), the delegate of activity-ktx's viewModels(): getValue() hands on to the real
 * ViewModelLazy, which makes the view model on the first read and keeps it.
 */
class r_2(
    modelClass: kotlin.reflect.KClass<*>,
    storeProducer: () -> Any,
    factoryProducer: () -> Any,
    extrasProducer: () -> Any,
) {
    @Suppress("UNCHECKED_CAST")
    private val lazy = androidx.lifecycle.ViewModelLazy(
        modelClass as kotlin.reflect.KClass<androidx.lifecycle.ViewModel>,
        { storeProducer() as androidx.lifecycle.ViewModelStore },
        { factoryProducer() as androidx.lifecycle.ViewModelProvider.Factory },
        { extrasProducer() as androidx.lifecycle.viewmodel.CreationExtras },
    )

    fun getValue(): Any? = lazy.value
}

/** DataStore's storage connection (closed when the store ends). */
interface f1_2 : java.io.Closeable

/** DataStore's Final state under SwitchLambda kind 0's name. */
typealias j1_2 = FinalState

/** DataStore's single-process store as SwitchLambda kind 0 sees it. */
abstract class w0_2 {
    abstract val j: Lazy<f1_2>
    abstract val h: Cache

    abstract class Cache {
        abstract fun n(state: StoreState)
    }
}

/** DataStore's file storage connection: the coordinator a and the file b. */
class r1_2(@JvmField val a: Any?, @JvmField val b: java.io.File)

/** A Compose foundation border-draw block (kinds 25 and 26): nothing is drawn. */
class t1_2(kind: Int, a: Any?, b: Any?) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = Unit
}

/**
 * DataStore's storage engine and update block under the names MultiHolder (kind 0) uses: plain.
 * StoreEngine is DataStoreImpl (internal to the served library): ListenerNotifier reads the file
 * through load (readDataOrHandleCorruption) and the version through hashHolder (its coordinator);
 * ListenerState writes through writeData. Nothing here makes one. UpdateBlock takes a snapshot
 * (MultiHolder) or an UpdateMessage (MultiStepContinuation kind 0).
 */
abstract class StoreEngine {
    abstract suspend fun load(hasWriteFileLock: Boolean, scope: ChunkFactory): ChunkResult
    abstract suspend fun writeData(newData: Any?, updateCache: Boolean): Int
    abstract val coordinator: androidx.datastore.core.InterProcessCoordinator
    fun hashHolder(): VersionHolder = VersionHolder(coordinator)
}

class UpdateBlock(val engine: StoreEngine, val snapshot: Any?, val owner: Any?, val extra: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {}
}

/*
 * DataStore's file storage as FileDataStore and FileWriteJob mode 0 name it (the library's own
 * classes are internal to the served datastore-core): DataSerializer is its Serializer, whose
 * write hands on to writeTo; StoreScope its StorageConnection (a closeable); WrappedOutputStream its
 * UncloseableOutputStream, which leaves the file stream open for the sync that follows.
 */
interface DataSerializer<T> : androidx.datastore.core.Serializer<T> {
    suspend fun write(value: T, output: java.io.OutputStream) = writeTo(value, output)
    /** its default value, as MultiStepContinuation kind 2 reads it */
    fun defaultValue(): T = defaultValue
}
interface StoreScope<T> : java.io.Closeable
class WrappedOutputStream(private val stream: java.io.FileOutputStream) : java.io.OutputStream() {
    override fun write(b: Int) = stream.write(b)
    override fun write(b: ByteArray) = stream.write(b)
    override fun write(b: ByteArray, off: Int, len: Int) = stream.write(b, off, len)
    override fun flush() = stream.flush()
    override fun close() {}
}

/**
 * DataStore's migration clean-up block (DataMigrationInitializer queues one per migration that
 * ran, SettingsObserverJob mode 0 under this name): it hands on to the migration's cleanUp.
 */
class MigrationCleanupJob(
    private val migration: androidx.datastore.core.DataMigration<Any?>,
    completion: Continuation<*>?,
    kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() = migration.cleanUp()
}

/*
 * DataStoreImpl's versioned write and its storage scopes as ScopedWriteLambda and ScopedCloseLambda
 * name them (internal to the served datastore-core, so not reachable under the library's names):
 * WriteOwner is the store (versionCounter its coordinator's incrementAndGetVersion, latestState its
 * in-memory cache, readFinished the wait for a running read), ScopeHolder/ScopedState its read and
 * write scopes, WriteEvent the Data state (value, hash, version); WriteValueLambda and
 * ScopeReadLambda are the blocks run in a scope's context. The compiled-form calls take the caller
 * as continuation.
 */
fun interface VersionCounter {
    fun increment(completion: Continuation<Any?>): Any?
}
fun interface StateCache {
    fun update(state: WriteEvent)
}
class WriteEvent(val value: Any?, val hashCode: Int, val version: Int)
interface WriteOwner {
    fun versionCounter(): VersionCounter
    val latestState: StateCache
    fun readFinished(completion: Continuation<Any?>): Any?

    companion object {
        @JvmStatic fun onReadFinished(owner: WriteOwner, completion: Continuation<Any?>): Any? = owner.readFinished(completion)
    }
}
abstract class ScopeHolder(@JvmField val context: CoroutineContext) {
    @JvmField val closed = java.util.concurrent.atomic.AtomicBoolean(false)
    abstract suspend fun readData(): Any?
}
abstract class ScopedState(context: CoroutineContext) : ScopeHolder(context) {
    abstract suspend fun writeData(value: Any?)
}
class WriteValueLambda(private val scope: ScopedState, private val value: Any?, completion: Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope): Any? {
        scope.writeData(value)
        return Unit
    }
}
class ScopeReadLambda(private val holder: ScopeHolder, completion: Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope): Any? = holder.readData()
}

/**
 * DispatcherStateLambda kind 4: the lazily built state of app.backpress.OnBackPressedDispatcher
 * (androidx.activity), whose c is its navigation event dispatcher (v4, not served: plain).
 */
class DispatcherStateLambda(owner: Any?, private val kind: Int) : () -> DispatcherStateLambda.State {
    class State(@JvmField val c: v4.NavigationEventDispatcher)

    override fun invoke(): State {
        check(kind == 4) { "no block of kind $kind here" }
        return State(v4.NavigationEventDispatcher())
    }
}

/*
 * DataStoreImpl's init block as ListenerNotifier sees it: ChunkResult is the Data state (value,
 * hash, version), ListenerState the InitializerApi (internal to the library) handed to every init
 * task (updateData under the update lock, refused once initialization is complete, writing only a
 * changed value), VersionHolder the coordinator (count is getVersion, handed on to the real InterProcessCoordinator), ChunkFactory
 * the value the notifier hands to load.
 */
typealias ChunkResult = WriteEvent
interface ChunkFactory
class VersionHolder(private val coordinator: androidx.datastore.core.InterProcessCoordinator) {
    suspend fun count(): Int = coordinator.getVersion()
}
class ListenerState(
    private val updateLock: kotlinx.coroutines.sync.Mutex,
    private val completed: kotlin.jvm.internal.Ref.BooleanRef,
    private val current: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val repository: StoreEngine,
) {
    suspend fun updateData(transform: suspend (t: Any?) -> Any?): Any? = updateLock.withLock {
        check(!completed.element) { "InitializerApi.updateData should not be called after initialization is complete." }
        val newData = transform(current.element)
        if (newData != current.element) {
            repository.writeData(newData, false)
            current.element = newData
        }
        current.element
    }
}

/*
 * DataStoreImpl as StartupRetryJob (readAndInitOrPropagateAndThrowFailure) names it: flags says
 * whether the coordinator is ready, versionTracker is the coordinator, scope the store's scope,
 * initTask the read-and-init task, cache the in-memory cache. ReadVersionJob reads the version on
 * the store's scope; ReadFailure is the ReadException state. Nothing here makes a DataRepository.
 */
abstract class DataRepository {
    abstract val flags: Flags
    abstract fun versionTracker(): VersionTracker
    abstract val scope: CoroutineScope
    abstract val initTask: InitTask
    abstract val cache: Cache

    interface Flags { fun isReady(): Boolean }
    interface VersionTracker { fun currentVersion(): Any? }
    interface InitTask { suspend fun run() }
    interface Cache { fun update(state: StoreState) }
}
class ReadVersionJob(private val repo: DataRepository, @Suppress("UNUSED_PARAMETER") extra: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = repo.versionTracker().currentVersion()
}
typealias ReadFailure = ReadErrorState

/** the style updater SwitchAction kind 13 hands the annotator (flag, range, merged style): applies the style to the range; nothing is drawn */
class CapturingAction(private val kind: Int, private val a: Any?, private val b: Any?, private val c: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = p1
}
/** a merged no-argument Compose lambda by kind: kind 16 builds a text context menu's data from its source */
class DelegatingLambda(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (target as app.selection.MenuItemCallback).buildMenuData()
}

/*
 * DataStore's internals as MultiStepContinuation names them (internal to the served datastore-core;
 * nothing here makes a store, so none of these runs): UpdateMessage is Message.Update (the
 * acknowledgement its transform's outcome completes, the caller's context), FileSource the file
 * read scope FileDataStore is, ScopedBlock updateData's block (store, caller context, transform),
 * which hands an UpdateMessage to the store's write actor; with no store it does nothing. TooltipHost is Material 3's tooltip
 * state as kind 3 names it (a renderer: nothing is shown).
 */
class UpdateMessage(val ack: CompletableDeferred<Any?>, val callerContext: CoroutineContext)

typealias FileSource = FileDataStore<Any?>

@Suppress("UNUSED_PARAMETER")
class ScopedBlock(store: CachedFileStore, callerContext: CoroutineContext, transform: ud.e_2, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

class TooltipHost
