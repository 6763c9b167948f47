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

/** MutatePriority */
enum class g1_2 { Default, UserInput, PreventUserInput }
