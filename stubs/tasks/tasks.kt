/*
 * Stand-in for Room's suspending transaction runner under the name UpdateDownloader kind 0 calls
 * (tasks.TaskRunner): Room is not in this build (the app keeps its data in ObjectBox) and nothing
 * builds that kind. runTask runs the task's block on its repository.
 */
package tasks

import app.callbacks.RepositoryTask

object TaskRunner {
    suspend fun runTask(task: RepositoryTask): Any? = task.block(task.repository)
}

// Guava's ExecutionSequencer task queue slot as app.core2.CryptoParamsBuilder
// fills it: callable the next supplier, executor the one it runs on. Registered to run when the
// sequencer's first future completes; it holds the task and has nothing of its own to run.
class TaskSlot : Runnable {
    @JvmField var callable: Any? = null
    @JvmField var executor: Any? = null

    override fun run() {}
}
