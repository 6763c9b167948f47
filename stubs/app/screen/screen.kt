/*
 * Stand-in for a Compose lifecycle effect block under the name app.coroutine.ScopedLambda's last
 * branch runs while the lifecycle is STARTED, a renderer: see androidx/compose/runtime/runtime.kt: nothing
 * recomposes, so it has nothing to do.
 */
package app.screen

import app.runtime.MutableValue
import app.runtime.StateCell
import kotlinx.coroutines.CoroutineScope

class StartedTask(
    @JvmField val first: StateCell,
    @JvmField val second: StateCell,
    @JvmField val firstValue: MutableValue,
    @JvmField val secondValue: MutableValue,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}
