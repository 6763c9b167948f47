/*
 * Stand-in for Compose runtime under its shrunk names (r0.*), a renderer: the lowered code casts
 * its composer to r0.e0_2 / r0.Composer and calls ComposerKt, EffectsKt and SnapshotState under
 * shrunk member names. Every name here is the one runtime of androidx/compose/runtime/runtime.kt
 * (see there): the composer classes are that runtime's composer, the state interfaces are what
 * its state holder implements. Only the members the files call.
 */
package r0

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** ComposerImpl's lowered names: the runtime's composer. */
open class Composer : app.compose.runtime.Composer()
open class e0_2 : Composer()

/**
 * SnapshotMutableState / MutableState / State under shrunk names. Not generic (the lowered code
 * names them raw); each mutable name converts to every state name, as the code hands one state
 * object around under all of them.
 */
interface k2 : androidx.compose.runtime.State<Any?>
interface State : androidx.compose.runtime.State<Any?>
interface MutableState : androidx.compose.runtime.MutableState<Any?>, State, k2, app.compose.runtime.State
interface v0_2 : MutableState, app.compose.runtime.MutableState

/** SnapshotMutableIntStateImpl: g() reads the int value, h(int) writes it. */
open class b1_2(value: Int) : androidx.compose.runtime.StateHolder(value) {
    fun g(): Int = (value as Number).toInt()
    fun h(value: Int) { this.value = value }
}

/** The empty marker's type (Composer.Empty). */
open class c_2

/** Composer.Empty: the remembered value of a slot nothing was stored in. */
object j_2 {
    @JvmField val a: c_2 = app.compose.runtime.ComposerEmpties.EMPTY
}

/** RecomposeScope: d holds the restart block (never run, composition runs once); c() invalidates it. */
class n1_2 {
    @JvmField var d: Any? = null
    fun c() {}

    // the restart block (d) as app.support.ParcelHelpers sets it
    var block: Any?
        get() = d
        set(value) { d = value }
}

/** ComposerKt / EffectsKt / SnapshotStateKt members, lowered. */
object p_2 {
    /**
     * getMonotonicFrameClock(context): nothing is drawn, so a frame comes every 16 ms on a timer
     * and its block gets the time in nanoseconds.
     */
    @JvmStatic fun r(context: CoroutineContext): FrameClock = FrameClock
    /** updateChangedFlags */
    @JvmStatic fun D(flags: Int): Int = flags
    /** Updater.set: writes a node property; there are no nodes. */
    @JvmStatic fun B(value: Any?, composer: Any?, setter: Any?) {}
    @JvmStatic fun B(value: Int, composer: Any?, setter: Any?) {}
    /** Updater.init / reconcile */
    @JvmStatic fun x(composer: Any?, block: Any?) {}
    /** currentCompositeKeyHash */
    @JvmStatic fun q(composer: Any?): Int = 0
    /** LaunchedEffect(key, block) */
    @JvmStatic fun g(key: Any?, composer: Any?, block: Function2<Any?, Any?, Any?>) {
        @Suppress("UNCHECKED_CAST")
        androidx.compose.runtime.LaunchedEffect(key, block = block as suspend CoroutineScope.() -> Unit)
    }
    /** DisposableEffect(key, effect) */
    @JvmStatic fun d(key: Any?, effect: Function1<Any?, Any?>, composer: Any?) {
        androidx.compose.runtime.DisposableEffect(key) {
            val result = effect.invoke(this)
            result as? androidx.compose.runtime.DisposableEffectResult ?: onDispose { }
        }
    }
    /** mutableStateOf(value) */
    @JvmStatic fun u(value: Any?): androidx.compose.runtime.StateHolder = androidx.compose.runtime.StateHolder(value)
    @JvmStatic fun updateChangedFlags(flags: Int): Int = flags
    /** rememberCoroutineScope */
    @JvmStatic fun l(composer: Any?): CoroutineScope = androidx.compose.runtime.rememberCoroutineScope()
    /** rememberUpdatedState(value) */
    @JvmStatic fun z(value: Any?, composer: Any?): androidx.compose.runtime.StateHolder = androidx.compose.runtime.StateHolder(value)
    /** derivedStateOf: a state (every state name, as k2) whose value is calculated when read */
    @JvmStatic fun o(calculation: Function0<Any?>): k2 = object : k2 { override fun getValue(): Any? = calculation.invoke() }
}

/** ProvidableCompositionLocal under its shrunk name; its default is null. */
open class l2_2(defaultFactory: () -> Any? = { null }) : androidx.compose.runtime.ProvidableCompositionLocal<Any?>(defaultFactory)

/** ProvidedValue under its shrunk name: a local paired with the value it provides. */
class s_2(@JvmField val a: androidx.compose.runtime.CompositionLocal<Any?>, @JvmField val b: Any?)

/** PreconditionsKt: b raises the runtime error with its message. */
object k_2 {
    @JvmStatic fun b(message: String): Nothing = throw IllegalStateException(message)
}

/** MonotonicFrameClock: a (withFrameNanos) waits one frame, then runs onFrame with the frame time. */
object FrameClock {
    @Suppress("UNCHECKED_CAST")
    fun a(onFrame: Any?, completion: Continuation<Any?>): Any? =
        suspend {
            kotlinx.coroutines.delay(16)
            (onFrame as (Any?) -> Any?)(System.nanoTime())
        }.startCoroutineUninterceptedOrReturn(completion)
}

/** A node whose d runs a suspending step with a scope and its info; nothing is drawn, so it ends at once. */
open class s1_2 {
    open fun d(scope: Any?, info: Any?, completion: Continuation<Any?>): Any? = Unit
}

/** MutableState as produceState's body sets it: setValue hands on to the state. */
class k1_2(@JvmField val state: androidx.compose.runtime.MutableState<Any?>) {
    fun setValue(value: Any?) {
        state.value = value
    }
}

/** a snapshot float state (its shrunk name is not known here): g() reads the float value, h(float) writes it. */
open class FloatStateValue(value: Float) : androidx.compose.runtime.StateHolder(value) {
    fun g(): Float = (value as Number).toFloat()
    fun h(value: Float) { this.value = value }
}

/** a remembered value's wrapper: a() the value it wraps (SwitchedLambda opcode 11) */
class w1_2(private val value: Any?) {
    fun a(): Any? = value
}

/** a float state: g() its value (SwitchedLambda opcode 18) */
open class a1_2(value: Float) : FloatStateValue(value)

/** an action run while a counter is zero (SwitchedLambda opcode 21) */
fun interface o1_2 {
    fun invoke()
}

/** a composer's recorder: z(value) records a value (SwitchedLambda opcode 22); nothing is recorded */
class o_2 {
    fun z(value: Any?) {}
}

/** a snapshot observer's owner: c the changes to apply, b the scopes read per state (g looks one up), d the scopes to invalidate */
class u0_2 {
    @JvmField val c: MutableList<Any?> = ArrayList()
    @JvmField val b = ScopeMap()
    @JvmField val d = Invalidations()
    class ScopeMap {
        private val map = HashMap<Any?, Any?>()
        fun g(key: Any?): Any? = map[key]
    }
    class Invalidations {
        @JvmField val items = ArrayList<Any?>()
        fun a(scope: Any?) { items.add(scope) }
    }
}

/** a change paired with the scope it belongs to */
class r0_2(@JvmField val a: Any?, @JvmField val b: Any?)

/** Recomposer: c its lock, e the error that closed it, u its state (l(expected, state) sets it) */
class t1_2 {
    @JvmField val c = Any()
    @JvmField var e: Throwable? = null
    @JvmField val u = StateCell()
    class StateCell {
        @JvmField var value: Any? = q1_2.Inactive
        fun l(expected: Any?, update: Any?) { value = update }
    }
}

/** Recomposer.State */
enum class q1_2 { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

/** DisposableEffectScope */
open class y_2
