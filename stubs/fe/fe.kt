/*
 * Stand-in for fe, the shrunk name of kotlinx-coroutines-android (served). b_2 is its
 * AndroidExceptionPreHandler, which the library keeps internal; it hands each exception on to the
 * real one, found through the library's own service entry.
 */
package fe

import java.util.ServiceLoader
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class b_2 : AbstractCoroutineContextElement(CoroutineExceptionHandler), ee.a0_2 {
    private val real: CoroutineExceptionHandler? =
        ServiceLoader.load(CoroutineExceptionHandler::class.java, CoroutineExceptionHandler::class.java.classLoader)
            .firstOrNull { it.javaClass.name == "kotlinx.coroutines.android.AndroidExceptionPreHandler" }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        real?.handleException(context, exception)
    }
}

/** a main-thread context holding its Handler (c) */
class c_2(@JvmField val c: android.os.Handler)
