/*
 * Stand-in for androidx.sqlite's framework database helpers under a shrunk name (k5.b_2): d is the
 * lazily found SQLiteDatabase.getThreadSession method, found by audio.ProviderFactory kind 18 as
 * the library does (the library is served, but not under this name).
 */
package k5

object b_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmField val d: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, app.audio.ProviderFactory(18) as () -> Any?)
}
