/*
 * Stand-in for a9, a shrunk catch-all of the Kotlin standard library (served); each member hands
 * on to the real library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package a9

import kotlin.coroutines.CoroutineContext

object b2_2 {
    /** isSelectionHandleInVisibleBound (added for cinternals): nothing is laid out, so no handle is in view */
    @JvmStatic fun L(manager: app.update.d1_2, isStartHandle: Boolean): Boolean = false

    /** CoroutineContext.plus. */
    @JvmStatic fun S(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other

    /** ResultKt.throwOnFailure: rethrows the failure a resumed continuation carries. */
    @JvmStatic fun a0(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }
}
