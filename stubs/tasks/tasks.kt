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
