/*
 * Stand-in for le, the shrunk name of kotlinx.coroutines' scheduler package (served); each name
 * hands on to the real library.
 */
package le

/** The type of Dispatchers.Default. */
typealias e_2 = kotlinx.coroutines.CoroutineDispatcher

/** Dispatchers.IO (the IO scheduler's instance, c). */
object d_2 {
    @JvmField val c: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
