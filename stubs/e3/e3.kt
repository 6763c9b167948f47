/*
 * Stand-in for Compose UI units' constraints under shrunk names (e3.*), a renderer: see
 * androidx/compose/ui/unit/unit.kt. Constraints are packed longs, as in the lowered code.
 */
package e3

/** Constraints, boxed: a holds the packed value; g(constraints) reads maxHeight (see b_2.h) */
class a_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun g(constraints: Long): Int = (constraints and 0xFFFF).toInt().let { if (it == 0xFFFF) Int.MAX_VALUE else it }
    }
}

/** ConstraintsKt */
object b_2 {
    /** offset(constraints, horizontal, vertical): the same constraints (nothing is measured) */
    @JvmStatic fun i(constraints: Long, horizontal: Int, vertical: Int): Long = constraints
    /**
     * Constraints(minWidth, maxWidth, minHeight, maxHeight): nothing is measured, so the packing is
     * this stand-in's own, 16 bits each from minWidth down to maxHeight, Infinity as 0xFFFF.
     */
    @JvmStatic fun h(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        listOf(minWidth, maxWidth, minHeight, maxHeight).fold(0L) { packed, v -> (packed shl 16) or v.coerceIn(0, 0xFFFF).toLong() }
}

/** InlineClassHelperKt: a throws IllegalArgumentException with the message */
object i_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}

/** Dp, boxed: a is its value (kinds 3 and 9 of the default providers; AnimationController's animated value) */
class f_2(@JvmField val a: Float) {
    companion object {
        /** Dp.equals(a, b) */
        @JvmStatic fun b(a: Float, b: Float): Boolean = a == b
    }
}

/** Density: R is roundToPx of a dp */
interface c_2 {
    fun R(dp: Float): Int
}

/** IntOffset, boxed */
class j_2(@JvmField val a: Long)

/** Velocity, boxed: a packs x and y as two floats; d() is minus */
class q_2(@JvmField val a: Long) {
    fun d(other: q_2): q_2 {
        val x = Float.fromBits((a ushr 32).toInt()) - Float.fromBits((other.a ushr 32).toInt())
        val y = Float.fromBits(a.toInt()) - Float.fromBits(other.a.toInt())
        return q_2((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
    }
}

/** IntSize, boxed: a packs width and height; a(size, other) is equals (SwitchedLambda opcode 14) */
class l_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun a(size: Long, other: Long): Boolean = size == other
    }
}

/** TextUnit: c is Unspecified, a(unit, other) equals (SwitchedLambda opcode 24) */
class o_2 {
    /** a boxed TextUnit */
    @JvmField var value: Long = 0L
    constructor()
    constructor(value: Long) { this.value = value }
    companion object {
        @JvmField val c: Long = 0x7fc00000L
        @JvmStatic fun a(unit: Long, other: Long): Boolean = unit == other
    }
}
