/*
 * Stand-in for Compose foundation layout's intrinsic-size modifier node under its shrunk name
 * (l.x0_2, IntrinsicSizeModifier), a renderer: see androidx/compose/runtime/runtime.kt. Nothing is
 * measured, so no measure call reaches it; these are the members its nodes override.
 */
package l

/** IntrinsicSizeModifier: N0 the content constraints, O0 enforceIncoming, Z/k min/maxIntrinsicWidth */
abstract class x0_2(kindSet: Int) : h1.n_2() {
    abstract fun N0(measurable: f2.p0_2, constraints: Long): Long
    open fun O0(): Boolean = true
    abstract fun Z(scope: h2.n0_2, measurable: f2.p0_2, height: Int): Int
    abstract fun k(scope: h2.n0_2, measurable: f2.p0_2, height: Int): Int
}
