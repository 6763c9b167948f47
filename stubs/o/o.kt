/*
 * Stand-in for Compose foundation under shrunk names (o.*), a renderer: see
 * androidx/compose/foundation/foundation.kt. Image and Canvas draw nothing; background hands the
 * modifier back.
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
