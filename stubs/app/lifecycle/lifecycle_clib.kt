/*
 * More Compose runtime names under app.lifecycle (a renderer: see
 * androidx/compose/runtime/runtime.kt), as CoroutineLifecycleObserver names them: ListenerHolder is
 * the pausable frame clock, its gate the latch frames wait on (opened once; waiters resumed);
 * lifecycleCreateBlock the recomposer's run, which has nothing to recompose.
 */
package app.lifecycle

import kotlinx.coroutines.CancellableContinuation

class Gate {
    @JvmField val lock = Any()
    @JvmField var started: Boolean = false
    @JvmField var waiting: MutableList<CancellableContinuation<Unit>> = ArrayList()
    @JvmField var spare: MutableList<CancellableContinuation<Unit>> = ArrayList()
}

class ListenerHolder {
    @JvmField val gate = Gate()
}

suspend fun lifecycleCreateBlock(context: Any?, owner: app.runtime.OwnerState, source: Any?, observer: Any?) {}
