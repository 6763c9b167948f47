/*
 * Stand-in for Compose UI text style values under shrunk names (d3.*), a renderer: see
 * androidx/compose/runtime/runtime.kt. As the text savers (ReducerFunction kinds 22-27) read them:
 * l_2 a text decoration (a its mask), p_2 a geometric transform (a scale, b skew), q_2 a text indent
 * (a first line, b rest, packed text units), a_2 a baseline shift (a its multiplier).
 */
package d3

class l_2(@JvmField val a: Int)
class p_2(@JvmField val a: Float, @JvmField val b: Float)
class q_2(@JvmField val a: Long, @JvmField val b: Long)
class a_2(@JvmField val a: Float)
