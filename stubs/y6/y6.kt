/*
 * Stand-in for Play services' internal helpers under shrunk names (y6.*), as DispatchRunnable uses
 * them (not served under these names): a0_2.g is checkNotNull, e_2 a base client (f disconnects it
 * with a reason).
 */
package y6

object a0_2 {
    @JvmStatic fun g(value: Any?): Any = java.util.Objects.requireNonNull(value)!!
}

abstract class e_2 : com.google.android.gms.common.api.c_2 {
    abstract fun f(reason: String)
}
