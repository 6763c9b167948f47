/*
 * Stand-in for Compose runtime under the readable internal names MultiActionTask uses
 * (app.runtime.*), a renderer: nothing is drawn. The composer is the one runtime's composer (see
 * androidx/compose/runtime/runtime.kt) with the change-list fields kind 5 saves and restores; the
 * states are app.compose.runtime's. Only the members called.
 */
package app.runtime

/** The composer's change-list writer: the list it writes to and whether it started a group. */
class ChangeListWriter {
    @JvmField var changeList: app.changes.App? = null
    @JvmField var startedGroup: Boolean = false
}

open class Composer : app.compose.runtime.Composer() {
    @JvmField val changeListWriter = ChangeListWriter()
    @JvmField var pendingState: Any? = null
    @JvmField var nodeCounts: IntArray? = null
    @JvmField var nodeCountOverrides: IntArray? = null
}

/** A composition's identity token. */
class CompositionToken

typealias State = app.compose.runtime.State
typealias MutableState = app.compose.runtime.MutableState

/** derivedStateOf's state: its value computed on read. */
interface ComputedState : State

// Compose runtime's Recomposer run state, snapshot reads and checks as app.coroutine.ScopedLambda
// names them (a renderer: see androidx/compose/runtime/runtime.kt). The states are app.compose.runtime's and
// produceState's scope; Recomposer.running is the set of running recomposers' infos.
typealias MutableValue = app.compose.runtime.MutableState
typealias StateCell = app.compose.runtime.State
typealias ValueProducer = androidx.compose.runtime.ProduceStateScope<Any?>

/** An atomic value read with getValue (java.util.concurrent, handed on). */
class ValueCell(initial: Any?) : java.util.concurrent.atomic.AtomicReference<Any?>(initial) {
    fun getValue(): Any? = get()
}

enum class RecomposerState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

class RecomposerInfo {
    companion object {
        @JvmStatic fun unregister(info: RecomposerInfo) {}
    }
}

interface RunnerBlock

class Recomposer {
    @JvmField val stateLock = Any()
    @JvmField var closeCause: Throwable? = null
    @JvmField val state = ValueCell(RecomposerState.Inactive)
    @JvmField var runnerJob: kotlinx.coroutines.Job? = null
    @JvmField val info = RecomposerInfo()
    /** the continuation to resume for pending work: none, nothing recomposes */
    fun deriveState(): Any? = null
    fun knownCompositions(): List<Any?> = emptyList()

    companion object {
        @JvmField val running = ValueCell(
            app.orderedset.OrderedSet(app.endmarker.EndMarker.instance, app.endmarker.EndMarker.instance, app.orderedset.LinkMap())
        )
    }
}

interface Invalidatable {
    fun invalidate()
}

class CompositionRegistry(@JvmField val items: List<Any?>)
class Composition(@JvmField val registry: CompositionRegistry)

class ObserverImpl : app.observer.StateObserver {
    override fun unregister(source: app.channels.EventSource) {}
    override fun stop() {}
    override fun dispose() {}
}

class SnapshotReader(private val kind: Int) {
    @JvmField var observer: Any? = null
    fun read(changes: app.channels.EventSource, block: () -> Any?): Any? = block()
}

object SnapshotFlows {
    /** snapshotFlow: nothing changes here, so it gives the block's value once */
    @JvmStatic fun of(block: () -> Any?): app.streams.Stream = app.streams.Stream(kotlinx.coroutines.flow.flow { emit(block()) })
}

object RuntimeErrors {
    @JvmStatic fun raise(message: String) = app.compose.RuntimeErrors.composeRuntimeError(message)
}

object Checks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}
