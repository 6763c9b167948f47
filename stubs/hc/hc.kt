/*
 * Stand-in for hc, the shrunk name of Hilt's component managers. Hilt is not used: the app builds
 * its objects in plain code (main.SingletonComponent); these hold the built object once.
 */
package hc

/** ApplicationComponentManager: creates the application's component on the first g() and keeps it. */
class g_2(private val supplier: () -> Any) {
    @Volatile private var component: Any? = null
    private val lock = Any()

    fun g(): Any {
        component?.let { return it }
        synchronized(lock) {
            return component ?: supplier().also { component = it }
        }
    }
}
