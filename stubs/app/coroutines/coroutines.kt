/*
 * Stand-in for kotlinx.coroutines calls (served) under the names DocumentIngestLambda's library
 * branches give them: builder calls, a deferred with two reads, and runInterruptible's internal
 * thread state (internal to the served library, so written here with its behaviour). Each call
 * hands on to the real library. Also y2_2 and q3_2, Compose foundation's pointer-input state under
 * app.coroutines names (a renderer: see androidx/compose/foundation/foundation.kt; no input arrives),
 * and a bundled library's result receiver under the name DispatchTask's opcode 12 calls (not served
 * under this name).
 */
@file:OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)

package app.coroutines

import app.results.ResultRef
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/** kotlinx.coroutines' builders and job calls. */
object CoroutineCalls {
    @JvmStatic fun newDeferred(): DeferredValue = DeferredValue(CompletableDeferred())

    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart,
                          block: suspend CoroutineScope.() -> Unit): Job = scope.launch(context, start, block)

    /** launch with its defaults where context or start is null (mask says which were left out). */
    @JvmStatic fun launchDefault(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?,
                                 block: suspend CoroutineScope.() -> Unit, @Suppress("UNUSED_PARAMETER") mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    @JvmStatic fun runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? =
        kotlinx.coroutines.runBlocking(context, block)

    @JvmStatic fun invokeOnCompletion(job: Job, onCancelling: Boolean, handler: (Throwable?) -> Unit): DisposableHandle =
        job.invokeOnCompletion(onCancelling, true, handler)

    @JvmStatic fun jobOf(context: CoroutineContext): Job = context.job
}

/** A CompletableDeferred with the two reads DocumentIngestLambda kind 1 makes. */
class DeferredValue(private val deferred: CompletableDeferred<Any?>) : CompletableDeferred<Any?> by deferred {
    fun isDone(): Boolean = deferred.isCompleted
    fun completedValue(): Any? = deferred.getCompleted()
}

/**
 * runInterruptible's ThreadState: on the job's cancellation it interrupts the thread that runs the
 * action while the action is working; clearInterrupt ends that window. States: 0 working,
 * 1 finished, 2 interrupting, 3 interrupted.
 */
class InterruptState : (Throwable?) -> Unit {
    @Volatile @JvmField var state: Int = 0
    private val targetThread: Thread = Thread.currentThread()
    var cancelHandle: DisposableHandle? = null

    override fun invoke(cause: Throwable?) {
        while (true) {
            when (val s = state) {
                0 -> if (STATE.compareAndSet(this, s, 2)) {
                    targetThread.interrupt()
                    state = 3
                    return
                }
                1, 2, 3 -> return
                else -> invalidState(s)
            }
        }
    }

    fun clearInterrupt() {
        while (true) {
            when (val s = state) {
                0 -> if (STATE.compareAndSet(this, s, 1)) {
                    cancelHandle?.dispose()
                    return
                }
                2 -> Unit
                3 -> {
                    Thread.interrupted()
                    return
                }
                else -> invalidState(s)
            }
        }
    }

    companion object {
        @JvmField val STATE: AtomicIntegerFieldUpdater<InterruptState> =
            AtomicIntegerFieldUpdater.newUpdater(InterruptState::class.java, "state")

        @JvmStatic fun invalidState(state: Int): Nothing = error("Illegal state $state")
    }
}

/** the scope a pointer-input state block runs in */
open class y2_2
/** a node's state: e holds the start value, a hands it the scope and state actions */
open class q3_2 {
    @JvmField var e: Any? = null
    fun a(scopeAction: Any?, stateAction: Any?) {}
}
interface ContinuationHolder {
    fun deliver(result: ResultRef)
}

/**
 * z1_2 is a Compose node under a shrunk name in app.coroutines, a renderer (see
 * androidx/compose/runtime/runtime.kt): g is the frame-time source its animation follows.
 */
class z1_2(@JvmField val g: Any?)

/*
 * Two Compose foundation fling steps under the app.coroutines names their resume frames re-enter
 * (StepContinuation, ResultContinuation), in the compiled form those frames call (continuation
 * last): StepRunner.awaitStep flings a scroll logic (StepHolder) with a packed velocity, keeping the
 * velocity left in a float ref (its scroll block is FlingSettleStep); ResultRunner.awaitResult does
 * the same on an input target (adapters.InputTarget). Compose is the renderer (see
 * androidx/compose/foundation/foundation.kt): nothing scrolls, so each ends at once and hands back
 * the velocity it got, unconsumed.
 */
class StepHolder

object StepRunner {
    @JvmStatic fun awaitStep(holder: StepHolder?, velocity: Long, completion: kotlin.coroutines.Continuation<Any?>): Any? = velocity
}

object ResultRunner {
    @JvmStatic fun awaitResult(target: adapters.InputTarget?, velocity: Long, completion: kotlin.coroutines.Continuation<Any?>): Any? = velocity
}
// Compose foundation's Orientation under the name ScrollClamp's touch-slop detector casts its
// owner to (a renderer: see androidx/compose/foundation/foundation.kt).
enum class ScrollAxis { Vertical, Horizontal }
/** Compose foundation's ScrollScope under the name the fling step takes it (a renderer: nothing scrolls) */
interface ScrollScope {
    /** scrollBy(source, packed offset): the consumed offset; nothing scrolls */
    fun scrollBy(source: Int, delta: Long): Long = 0L
}
/** the second value the scroll block of the fling step receives */
open class OCRResult
/** FlingBehavior: performFling returns the velocity left over */
fun interface FlingBehavior {
    suspend fun performFling(scope: FlingScopeAdapter, initialVelocity: Float): Float
}
/** ScrollingLogic: resolvedFlingBehavior is the fling behaviour in force */
open class ScrollLogic(val resolvedFlingBehavior: FlingBehavior) {
    // the axis conversions and consumed-delta report app.coroutine.ScopedLambda
    // kind 6 calls; offsets packed (x high, y low), the vertical axis, nothing reversed or reported
    fun toFloat(offset: Long): Float = Float.fromBits(offset.toInt())
    fun toOffset(value: Float): Long = value.toRawBits().toLong() and 0xffffffffL
    fun adjustDelta(offset: Long): Long = offset
    fun adjustOffset(offset: Long): Long = offset
    fun applyConsumed(offset: Long) {}
}
/** the ScrollScope a fling runs in, over the scrolling logic and the outer scroll scope */
class FlingScopeAdapter(private val kind: Int, @JvmField val logic: ScrollLogic, @JvmField val scope: ScrollScope) : ScrollScope
/** TapGestureDetectorKt: b awaitFirstDown, i waitForUpOrCancellation; no input arrives, so both wait */
object j3_2 {
    @JvmStatic suspend fun b(scope: b2.l0_2, mask: Int): b2.PointerInputChange = kotlinx.coroutines.awaitCancellation()
    @JvmStatic suspend fun i(scope: b2.l0_2, pass: b2.o_2): b2.PointerInputChange? = kotlinx.coroutines.awaitCancellation()
}
/** ForEachGestureKt: j (awaitEachGesture) runs block per gesture; no input arrives, so it waits */
object i_2 {
    @JvmStatic suspend fun j(scope: b2.b0_2, block: suspend (b2.l0_2) -> Unit): Unit = kotlinx.coroutines.awaitCancellation()
}
/** a suspend call's continuation, as FunctionDispatcher names it */
typealias Continuation2 = kotlin.coroutines.Continuation<Any?>
