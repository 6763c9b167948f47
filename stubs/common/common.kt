/*
 * Stand-in for a merged lambda of bundled library code (datatransport's and Firestore's small
 * Runnables/Suppliers, not in the first commit) under the name BackgroundTask and TaskRunnable
 * build it with: a kind and the objects that kind works on. Nothing reaches its bodies here
 * (Firestore and datatransport are not served), so it runs nothing and supplies nothing.
 */
package common

class IndexedAction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) :
    Runnable, java.util.function.Supplier<Any?> {
    constructor(first: Any?, kind: Int) : this(kind, first, null, null)

    override fun run() {}
    override fun get(): Any? = null
}
