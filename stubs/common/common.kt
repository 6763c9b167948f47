/*
 * Stand-in for merged lambdas of bundled library code (datatransport's and Firestore's small
 * Runnables/Suppliers/listeners, not in the first commit) under the names BackgroundTask and
 * TaskRunnable build them with: a kind and the objects that kind works on. Nothing reaches their
 * bodies here (Firestore and datatransport are not served), so they run nothing and supply nothing.
 * Also Kotlin's no-when-branch error and a library's three-slot state holder, as TaskRunnable names
 * them.
 */
package common

class IndexedAction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) :
    Runnable, java.util.function.Supplier<Any?> {
    constructor(first: Any?, kind: Int) : this(kind, first, null, null)

    override fun run() {}
    override fun get(): Any? = null
}

class CompletionTask(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) :
    Runnable, java.util.function.Supplier<Any?>, com.google.android.gms.tasks.OnCompleteListener<Any?> {
    override fun run() {}
    override fun get(): Any? = null
    override fun onComplete(task: com.google.android.gms.tasks.Task<Any?>) {}
}

class NoBranchException(code: Int) : NoWhenBranchMatchedException("unmatched branch $code")

class StateHolder(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) {
    @JvmField var flag = false
}
