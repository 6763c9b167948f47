/*
 * Integer addition exposed as a reusable two-argument function object.
 */
package app.search

object IntPlusFunction : Function2<Int, Int, Int> {
    override fun invoke(p1: Int, p2: Int): Int {
        return(p1 + p2) }
}
