/*
 * Stand-in for a shrunk adapter of the bundled libraries under the name MultiHolder uses: a handle
 * over a removal and a Play-services task continuation. Not served under this name; plain.
 */
package adapters

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class CallbackAdapter(val first: Any?, val second: Any? = null) : handles.Handle, Continuation<Any?, Task<Any?>> {
    override fun dispose() {
        (first as? Runnable)?.run()
    }

    override fun then(task: Task<Any?>): Task<Any?> = task
}

// A Compose slide-offset lambda (Compose is the renderer) under the name ValueDecoder kind 7 uses:
// it holds the caller's [target] and its branch [kind]; plain.
class LambdaAdapter(@JvmField val target: Any?, @JvmField val kind: Int)

// The Compose input target ResultRunner.awaitResult flings (app.coroutines; Compose is the renderer); plain.
class InputTarget
