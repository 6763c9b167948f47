/*
 * Stand-in for Compose UI units' constraints under shrunk names (e3.*), a renderer: see
 * androidx/compose/ui/unit/unit.kt. Constraints are packed longs, as in the lowered code.
 */
package e3

/** Constraints, boxed: a holds the packed value */
class a_2(@JvmField val a: Long)

/** ConstraintsKt */
object b_2 {
    /** offset(constraints, horizontal, vertical): the same constraints (nothing is measured) */
    @JvmStatic fun i(constraints: Long, horizontal: Int, vertical: Int): Long = constraints
}

/** a density/size value built from one int (kinds 3 and 9 of the default providers); nothing reads it */
class f_2(@JvmField val a: Int)
