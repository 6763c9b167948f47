/*
 * Stand-in for Compose runtime's composable lambdas under shrunk names (b1.*), a renderer (see
 * androidx/compose/runtime/runtime.kt): ComposableLambdaImpl (h_2) invokes its block with the
 * arguments it is given, and n_2.d (composableLambda) wraps a block in one.
 */
package b1

/** ComposableLambdaImpl(key, tracked, block): invoking it invokes the block. */
class h_2(val key: Int, val block: Any?, val tracked: Boolean) : Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>,
    Function4<Any?, Any?, Any?, Any?, Any?>, Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    /** (composer, changed) */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        if (block is Function2<*, *, *>) (block as Function2<Any?, Any?, Any?>).invoke(p1, p2)
        else (block as Function3<Any?, Any?, Any?, Any?>).invoke(androidx.compose.ui.LayoutScopes, p1, p2)
    /** (scope, composer, changed); a block without a scope is called without it. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        if (block is Function3<*, *, *, *>) (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
        else (block as Function2<Any?, Any?, Any?>).invoke(p2, p3)
    fun invokeWith(scope: Any?, composer: Any?, changed: Int) { invoke(scope ?: androidx.compose.ui.LayoutScopes, composer, changed) }
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? =
        (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4, p5)
}

/** ComposableLambdaKt */
object n_2 {
    /** composableLambda(composer, key, tracked, block), lowered as d(key, block, composer). */
    @JvmStatic fun d(key: Int, block: Any?, composer: Any?): h_2 = h_2(key, block, true)
}

/** an atomic counter (SwitchedLambda opcode 21): get() its value */
class a_2 {
    private val value = java.util.concurrent.atomic.AtomicInteger()
    fun get(): Int = value.get()
}
