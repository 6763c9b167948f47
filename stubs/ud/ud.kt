/*
 * Stand-in for the Kotlin standard library's function interfaces (kotlin.jvm.functions, served)
 * under the shrunk names ud.* that the decompiled lambdas implement and cast to. Java implements
 * them, so they are interfaces, not typealiases: a_2, c_2 and e_2 are Function0/1/2 (their member
 * keeps the name invoke); f_2 and g_2 are Function3/4 whose member the shrunk code names d and l,
 * handed on to invoke so Kotlin callers and the Compose stand-in call them as functions.
 */
package ud

/** Function0 */
interface a_2 : Function0<Any?>

/** Function1 */
interface c_2 : Function1<Any?, Any?>

/** Function2 */
interface e_2 : Function2<Any?, Any?, Any?>

/** Function3, invoked as d */
interface f_2 : Function3<Any?, Any?, Any?, Any?> {
    fun d(p1: Any?, p2: Any?, p3: Any?): Any?
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = d(p1, p2, p3)
}

/** Function4, invoked as l */
interface g_2 : Function4<Any?, Any?, Any?, Any?, Any?> {
    fun l(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = l(p1, p2, p3, p4)
}
