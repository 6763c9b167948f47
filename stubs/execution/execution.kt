/* Stand-in for WorkManager's serial executor under the name MultiHolder uses: runs tasks in order on the given executor. */
package execution

import java.util.ArrayDeque
import java.util.concurrent.Executor

class OrderedExecutor(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.add(Runnable { try { command.run() } finally { next() } })
        if (active == null) next()
    }

    @Synchronized
    private fun next() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}
