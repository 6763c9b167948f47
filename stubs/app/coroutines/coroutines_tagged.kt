/* Stand-in for kotlin's ResultKt.createFailure under the name app.dispatch2.TaggedAdapter calls (served, handed on). */
package app.coroutines

object CoroutineUtils {
    @JvmStatic fun createFailure(exception: Throwable): Any? = Result.failure<Any?>(exception)
}
