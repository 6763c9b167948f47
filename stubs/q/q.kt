/*
 * Stand-in for Compose foundation under shrunk names (q.*), a renderer: see
 * androidx/compose/foundation/foundation.kt and androidx/compose/runtime/runtime.kt. What the fling
 * helper beside the speaking-stall watchdog calls: the nested-scroll dispatcher's pre- and
 * post-fling (f.k, f.j) and the fling itself (a); nothing scrolls, so nothing is consumed. u0_2.a is
 * a default distance (dp) a CompositionLocal hands out. The drag and bring-into-view names
 * SuspendTaskRunner's Compose kinds use: nothing is dragged, and every rectangle counts as in view.
 */
package q

import e3.q_2

class z2_2 {
    class Dispatcher {
        suspend fun k(available: q_2): q_2 = q_2(0L)
        suspend fun j(consumed: q_2, available: q_2): q_2 = q_2(0L)
    }

    @JvmField val f = Dispatcher()
    /** its orientation (a d2) */
    @JvmField var d: Any? = d2.Vertical
    /** the scope a drag hands it (k) and the scope its block runs in (l) */
    @JvmField var k: Any? = null
    @JvmField var l: Any? = null

    suspend fun a(available: q_2): q_2 = available
}

object u0_2 {
    @JvmField val a: Float = 0f
}

/** the scope a drag or scroll block receives */
open class y2_2 {
    /** scrollBy(source, delta): nothing scrolls, so nothing is consumed */
    open fun a(source: Int, delta: Long): Long = 0L
}
open class h2_2
open class g2_2

/** a drag's target: invoke runs it with the caller's continuation; nothing is dragged */
interface z0_2 {
    fun invoke(block: Any?, completion: kotlin.coroutines.Continuation<Any?>): Any?
}

/** a pointer-input node's logic */
open class w_2 {
    companion object {
        /** N0 works out the value a state block starts from (no input here) */
        @JvmStatic fun N0(logic: w_2, source: s_2, value: Long): Any? = null

        /** isMaxVisible: nothing is laid out, so every rectangle counts as fully in view */
        @JvmStatic fun P0(node: Any?, bounds: Any?, containerSize: Long, offset: Long, mask: Int): Boolean = true
    }
}

/** the event source a state block reads */
open class s_2

/** a bring-into-view request: its bounds (a) and the continuation waiting on it (b) */
class v_2(@JvmField val a: Function0<Any?>, @JvmField val b: ee.n_2)

/** ScrollingLogic as SwitchingLambda's scroll step calls it: e(scope, delta) scrolls and returns what
 * was consumed; nothing is laid out, so nothing bounds the scroll and all of it is consumed */
open class z1_2 {
    fun e(scope: y2_2, delta: Float): Float = delta
}
/** a2_2.a(value): the value is close enough to zero to count as none (under half a pixel) */
object a2_2 {
    @JvmStatic fun a(value: Float): Boolean = kotlin.math.abs(value) < 0.5f
}

/** Orientation */
enum class d2 { Vertical, Horizontal }

/** a velocity as a fling hands it over: a packed x/y, b whether it is reversed */
class j0_2(@JvmField val a: Long, @JvmField val b: Boolean)

/** a nested-scroll node: j1() whether it is reversed, a0 its orientation, Z its scroll logic (g(amount)) */
open class m_2 {
    @JvmField var a0: Any? = d2.Vertical
    @JvmField val Z = Logic()
    open fun j1(): Boolean = false
    class Logic { fun g(amount: Float): Any? = amount }
}

/** a fling handler: b(handler, value) hands the value on; nothing flings */
open class p_2 {
    /** dragTo(offset, velocity) of an anchored drag scope: no drag here */
    open fun a(offset: Float, velocity: Float) {}
    companion object {
        @JvmStatic fun b(handler: p_2, value: Any?): Any? = value
    }
}

/** a draggable node: a0 its orientation */
open class g1_2 {
    @JvmField var a0: Any? = d2.Vertical
}

/** DraggableKt's no-op start/stop (a) */
object e1_2 {
    @JvmField val a: Any = Any()
}

/** AnchoredDraggableKt: e is restartable(inputs, block); nothing changes the inputs, so block runs once on them */
object i_2 {
    @JvmStatic suspend fun e(inputs: () -> Any?, block: suspend (Any?) -> Any?) { block(inputs()) }
}
/** n_2 kind 3: anchoredDrag's restartable inputs on the Material 3 state (MultiStepContinuation kind 5) */
class n_2(private val state: p0.q_2, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Pair(state.d(), state.h.value ?: state.c.value)
}
