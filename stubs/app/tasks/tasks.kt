/*
 * Stand-in for gRPC's DNS resolution callback holder and WorkManager's cancel helper under the names
 * DispatchTask's opcodes 5, 20 and 21 use (not served under these names); cancelById hands on to
 * the real WorkManager.
 */
package app.tasks

class ErrorHolder(@JvmField val listener: Any?, @JvmField val resolver: Any?)

// WorkManager's cancel-by-id entry under the name DispatchTask's opcode 5 calls; hands on to the
// real WorkManager.
object SessionHolderKt {
    @JvmStatic
    fun cancelById(holder: app.work.SessionHolder, id: String) {
        holder.workManager.cancelWorkById(java.util.UUID.fromString(id))
    }
}

// A bundled library's deferred task under the name TaskRunnable kind 13 runs.
abstract class DeferredTask {
    abstract fun run()

    companion object {
        @JvmStatic fun runTask(task: DeferredTask) = task.run()
    }
}
