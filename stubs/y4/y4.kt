/*
 * Stand-in for y4, shrunk names of a lifecycle-bound observer registry and its dashboard (a
 * renderer's helpers: see androidx/compose/runtime/runtime.kt): g_2.a and e0_2.f await their work,
 * which ends at once since nothing is drawn.
 */
package y4

class g_2 {
    /** its observers by key, and the lock they are read under */
    @JvmField val c: MutableMap<Any?, l_2> = LinkedHashMap()
    @JvmField val d = java.util.concurrent.locks.ReentrantLock()
    fun a(completion: kotlin.coroutines.Continuation<Any?>): Any? = Unit
}

class e0_2 {
    fun f(completion: kotlin.coroutines.Continuation<Any?>): Any? = Unit
}

/** an observer of the registry (BoundCallback's last kind) */
class l_2
