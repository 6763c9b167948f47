/*
 * Stand-in for Kotlin's function types under the shrunk name the lowered lambdas implement (ud.*,
 * kotlin.jvm.functions): the shrunk build calls Function3's invoke d, so f_2 is Function3 whose
 * invoke hands on to d. Served as Kotlin's own Function3; only the name and member are shrunk.
 */
package ud

/** Function3 with its invoke under the shrunk name d. */
interface f_2 : Function3<Any?, Any?, Any?, Any?> {
    fun d(p1: Any?, p2: Any?, p3: Any?): Any?
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = d(p1, p2, p3)
}
