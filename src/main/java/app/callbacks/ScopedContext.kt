/*
 * Bundles these values for ReducerFunction kind 0, which uses the dispatcher.
 */
package app.callbacks

class ScopedContext(
    val continuation: suspend (Any?) -> Any?,
    val dispatcher: ee.u_2,
    val scope: StoreState,
    val callerContext: kotlin.coroutines.CoroutineContext,
)
