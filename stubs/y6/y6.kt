/*
 * Stand-ins for Play services' common internals under shrunk names (y6.*), as
 * keyset.KeysetHandler calls them (not served under these names): a0_2 is Preconditions (g and h
 * checkNotNull, d checkNotEmpty), e_2 is GmsClient (m getService; no service is bound here).
 */
package y6

object a0_2 {
    @JvmStatic
    fun <T> g(value: T?): T = value ?: throw NullPointerException("null reference")

    @JvmStatic
    fun <T> h(value: T?, message: Any?): T = value ?: throw NullPointerException(message.toString())

    @JvmStatic
    fun d(text: String?): String {
        if (text.isNullOrEmpty()) throw IllegalArgumentException("Given String is empty or null")
        return text
    }
}

open class e_2 {
    open fun m(): Any? = throw IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.")
}
