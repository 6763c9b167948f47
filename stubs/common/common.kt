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

// Play services' async handler factory and two float halves packed in one Long (Compose), an API
// service failure (Firebase) and a prefixing string helper, under the names Dispatcher uses.
object CommonUtils {
    @JvmStatic fun createAsyncHandler(looper: android.os.Looper): android.os.Handler =
        androidx.core.os.HandlerCompat.createAsync(looper)

    @JvmStatic fun packFloats(first: Float, second: Float): Long =
        (java.lang.Float.floatToRawIntBits(first).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(second).toLong() and 0xFFFFFFFFL)
}

open class ServiceException(message: String?) : Exception(message)

object TextUtil {
    @JvmStatic fun withPrefix(value: Long, prefix: String): String = prefix + value
}

/** Play services' Preconditions (served) under the name pending.SlotTreeBase calls */
object Checks {
    @JvmStatic fun <T> checkNotNull(reference: T?): T = com.google.android.gms.common.internal.Preconditions.checkNotNull(reference)
}
