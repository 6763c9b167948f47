/*
 * Stand-in for Play services' internal helpers under shrunk names (y6.*), as DispatchRunnable uses
 * them (not served under these names): a0_2.g is checkNotNull, e_2 a base client (f disconnects it
 * with a reason).
 * keyset.KeysetHandler also calls a0_2.h (checkNotNull with a message) and d (checkNotEmpty), and
 * e_2.m (GmsClient.getService; no service is bound here).
 */
package y6

object a0_2 {
    @JvmStatic fun g(value: Any?): Any = java.util.Objects.requireNonNull(value)!!

    @JvmStatic
    fun <T> h(value: T?, message: Any?): T = value ?: throw NullPointerException(message.toString())

    @JvmStatic
    fun d(text: String?): String {
        if (text.isNullOrEmpty()) throw IllegalArgumentException("Given String is empty or null")
        return text
    }
}

abstract class e_2 : com.google.android.gms.common.api.c_2 {
    abstract fun f(reason: String)

    open fun m(): Any? = throw IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.")
}
