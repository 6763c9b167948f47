/*
 * Reacts to a LifecycleOwner's events by launching a block in scope on create, opening
 * listenerHolder's one-time gate and lifting a pause on owner on start, setting that pause on
 * stop, and disposing owner on destroy. The gate and owner state are shared with other code, so
 * every read and write of them happens under gate.lock or owner.lock.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.runtime.OwnerState
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

internal class CoroutineLifecycleObserver(
	val scope: CoroutineScope,
	val listenerHolder: ListenerHolder?,
	val owner: OwnerState,
	val context: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
) : LifecycleEventObserver {

	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		when(event){
			// UNDISPATCHED runs the block on the calling thread up to its first suspension, so it
			// starts before onStateChanged returns.
			Lifecycle.Event.ON_CREATE -> scope.launch(start = CoroutineStart.UNDISPATCHED){
				lifecycleCreateBlock(context, owner, source, this@CoroutineLifecycleObserver)
			}

			Lifecycle.Event.ON_START -> {
				if (listenerHolder != null) {
					// Open the gate once and resume everything that waited on it.
					val gate = listenerHolder.gate
					synchronized(gate.lock) {
						val started = synchronized(gate.lock) { gate.started }
						if (!started) {
							val waiting = gate.waiting
							// The waiting list is swapped with the spare one before resuming, so
							// gate.waiting never refers to the list being drained; once cleared,
							// the drained list becomes the next spare.
							gate.waiting = gate.spare
							gate.spare = waiting
							gate.started = true
							for (i in 0 until waiting.size) {
								waiting[i].resume(Unit)
							}
							waiting.clear()
						}
					}
				}
				// Undo the pause set on ON_STOP and resume what was held back.
				var pending: CancellableContinuation<Unit>? = null
				synchronized(owner.lock) {
					if (owner.flag) {
						owner.flag = false
						pending = owner.takePending()
					}
				}
				// Resumed after owner.lock is released, so the continuation's code does not run
				// while that lock is held; takePending is only reached when flag was set.
				pending?.resume(Unit)
			}

			Lifecycle.Event.ON_STOP -> synchronized(owner.lock) {
				owner.flag = true
			}

			Lifecycle.Event.ON_DESTROY ->
				owner.dispose()

			else -> {}
		}
	}
}
