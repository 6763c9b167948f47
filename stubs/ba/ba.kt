/*
 * Stand-in for two shrunk callback types of the bundled libraries (not served under these names),
 * as CursorConsumer uses them: l_2 a consumer of one value (accept), g_2 a task queue (b queues a
 * task on its executor). Plain.
 */
package ba

import java.util.concurrent.Executor

interface l_2 {
    fun accept(value: Any?)
}

class g_2(private val executor: Executor) {
    fun b(task: Runnable) = executor.execute(task)
}
