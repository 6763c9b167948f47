/*
 * Stand-in for Compose foundation under shrunk names (o.*), a renderer: see
 * androidx/compose/foundation/foundation.kt. Image and Canvas draw nothing; background hands the
 * modifier back. s_2 is the border node and p_2 its draw cache; q_2 and r_2 its draw blocks; w1_2
 * a scroll delta consumer over int states. Nothing is drawn.
 */
package o

object n_2 {
    /** Canvas(modifier, onDraw): the draw block is not run. */
    @JvmStatic fun b(modifier: Any?, onDraw: Any?, composer: Any?, changed: Int) {}
    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter...) */
    @JvmStatic fun c(painter: Any?, contentDescription: String?, modifier: Any?, alignment: Any?, contentScale: Any?, alpha: Float,
                     composer: Any?, changed: Int, default: Int) {}
    /** background(color, shape) */
    @JvmStatic fun g(modifier: Any?, color: Long, shape: Any?): h1.o_2 = h1.l_2.a
    /** a corner radius shrunk by the stroke width (both axes of the packed radius, not below 0) */
    @JvmStatic fun u(strokeWidth: Float, radius: Long): Long {
        val x = Math.max(0f, Float.fromBits((radius shr 32).toInt()) - strokeWidth)
        val y = Math.max(0f, Float.fromBits((radius and 0xffffffffL).toInt()) - strokeWidth)
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}

/** the click action a semantics block hands on (host and which of its actions) */
class y1_2(@JvmField val a: Any?, @JvmField val b: Int)

/** MutatePriority */
enum class g1_2 { Default, UserInput, PreventUserInput }

/** A Compose foundation node that collects the interactions of its source E (an s.k_2). */
class e0_2(@JvmField val E: s.k_2)

/**
 * A Compose foundation text/scroll node: J is its running animation (an o.q1_2, d() steps it) and O
 * the job it waits on (ee's i joins it).
 */
class e1_2 {
    @JvmField var J: Any? = null
    @JvmField var O: kotlinx.coroutines.Job? = null
}

/** A Compose foundation animation step: nothing is drawn, so d() does nothing. */
class q1_2 {
    fun d() {}
}

/** A Compose foundation gesture node, handed to f7.a_2.e. */
class k0_2

/** BorderModifierNode: H its width (dp), I its brush (a solid colour), J its shape, G its draw cache */
class s_2(@JvmField val H: Float, @JvmField val I: o1.s_2?, @JvmField val J: o1.o0_2) {
    @JvmField var G: p_2? = null
}

/** BorderCache: image (a), canvas (b), draw scope (c) and path (d) */
class p_2 {
    @JvmField var a: o1.f_2? = null
    @JvmField var b: o1.c_2? = null
    @JvmField var c: q1.b_2? = null
    @JvmField var d: androidx.compose.ui.graphics.Path? = null
}

/** a border's rectangle draw block (brush, offset, size, style): nothing is drawn */
class q_2(brush: Any?, offset: Long, size: Long, style: q1.e_2) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = Unit
}

/** a border's rounded-rectangle draw block: nothing is drawn */
class r_2(fill: Boolean, brush: Any?, radius: Long, halfStroke: Float, stroke: Float, offset: Long, size: Long, style: q1.h_2) :
    (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = Unit
}

/** a scroll delta consumer: a the offset, e its maximum, f the fraction left over */
class w1_2(@JvmField val a: r0.b1_2, @JvmField val e: r0.b1_2) {
    @JvmField var f: Float = 0f

    // ScrollState(initial) as audio.ProviderFactory kind 28 makes it (maximum unbounded)
    constructor(initial: Int) : this(r0.b1_2(initial), r0.b1_2(Int.MAX_VALUE))
}

/** a shape-clipping node (SwitchedLambda opcode 15): H its shape, M the outline made for the size */
class o_2(@JvmField val H: o1.o0_2) {
    @JvmField var M: Any? = null
}

/** a pointer-input node tree's hit test: h0/C answer whether the node was hit; no pointer arrives, so none */
open class m0_2 {
    fun h0(target: y1.b_2): Boolean = false
    fun C(target: b2.w_2): Boolean = false
}

// a composition local holder, a default value and an indication (audio.ProviderFactory kinds 26
// and 27; a renderer)
object y0_2 {
    @JvmField val a: r0.s_2? = null
}

object f0_2 {
    @JvmField val a: Any = Any()
}

class l1_2

/**
 * a clickable node (BoundCallback kind 5): G its interaction source, U the presses under way by key,
 * W the press of the key held down; Y0 and Z0 run when it gains and loses focus. B0 its scope.
 */
open class g_2 {
    @JvmField var G: s.k_2? = null
    @JvmField val U = j.ScatterMap()
    @JvmField var W: s.m_2? = null
    fun B0(): kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.CoroutineScope(kotlin.coroutines.EmptyCoroutineContext)
    open fun Y0() {}
    open fun Z0() {}
}
/** ends a press (kind 0 a keyed press, 1 the held key's) by emitting its cancel on the node's source */
class e_2(private val node: g_2, private val press: s.m_2, completion: kotlin.coroutines.Continuation<*>?, private val kind: Int) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        node.G?.a(s.l_2(press))
        return Unit
    }
}
