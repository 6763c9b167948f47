/*
 * Stand-in for f0.b_2, a shrunk suspend block of Compose foundation's tap detection, a renderer
 * (see androidx/compose/runtime/runtime.kt): it waits for the pointer to go up in the given pass;
 * no input arrives, so it waits.
 */
package f0

class b_2(private val pass: b2.o_2, completion: kotlin.coroutines.Continuation<*>?, private val kind: Int) : suspend (b2.l0_2) -> Any? {
    override suspend fun invoke(scope: b2.l0_2): Any? = app.coroutines.j3_2.i(scope, pass)
}
