/*
 * Stand-in for Compose UI layout under shrunk names (f2.*), a renderer: see
 * androidx/compose/runtime/runtime.kt. Nothing is measured, so no measure block runs; these are
 * the types such blocks are written against.
 */
package f2

/** a measured child: a_3 is its width, b its height */
open class Placeable(@JvmField val a_3: Int, @JvmField val b: Int)

/** Measurable: e measures with constraints */
interface p0_2 {
    fun e(constraints: Long): Placeable
    /** intrinsic sizes (min/max width and height): nothing is measured, so none */
    fun a0(height: Int): Int = 0
    fun Y(height: Int): Int = 0
    fun f(width: Int): Int = 0
    fun S(height: Int): Int = 0
}

/** MeasureScope: R rounds dp to px, A0 reports the layout's size and placement */
interface s0_2 {
    fun R(dp: Float): Int
    fun A0(width: Int, height: Int, alignmentLines: Map<*, *>, placement: Function1<*, *>): Any?
}

/** ProvidableModifierLocal: a key read by modifiers; nothing reads it here. */
open class k_2

/** a dp size, packed in a (SwitchedLambda opcode 8) */
class u_2(@JvmField val a: Long)

/** the composition local h2.k_2.h reads (SwitchedLambda opcode 16) */
object d1_2 {
    @JvmField val a: Any = Any()
}
