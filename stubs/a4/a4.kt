/*
 * Stand-in for a4.t_2, a shrunk merged suspend block of a Compose library, a renderer: see
 * androidx/compose/runtime/runtime.kt. It captures one value and runs, in a coroutine scope, work
 * that only updates what would be drawn; nothing is drawn, so it ends at once.
 */
package a4

class t_2(private val captured: Any?, completion: kotlin.coroutines.Continuation<*>?, private val kind: Int) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = Unit
}

/** A shrunk suspend callback of the same library, invoked with the caller's continuation; it ends at once. */
class f_2 {
    fun invoke(completion: kotlin.coroutines.Continuation<Any?>): Any? = Unit
}
