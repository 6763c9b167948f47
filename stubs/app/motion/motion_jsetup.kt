/*
 * Stand-in for Material 3 names under app.motion that the setup screens' lambdas call, a renderer:
 * see androidx/compose/material3/material3.kt. d5_2.b is SnackbarHostState.showSnackbar$default,
 * handed on to the stand-in's SnackbarHostState. Added beside motion.kt (owned by the Compose
 * stand-in) for jsetup.
 */
package app.motion

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** SnackbarHostState.showSnackbar$default(host, message), called with the caller's continuation. */
object d5_2 {
    @JvmStatic fun b(host: androidx.compose.material3.SnackbarHostState, message: String, completion: Continuation<Any?>): Any? =
        suspend { host.showSnackbar(message) }.startCoroutineUninterceptedOrReturn(completion)
}
